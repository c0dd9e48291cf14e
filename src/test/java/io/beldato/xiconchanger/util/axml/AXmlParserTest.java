/*
 * Checks that AXmlParser, given the path of a zip archive, opens the binary XML entry named
 * AXmlParser.PACK_ENTRY and reports its elements and attributes to the handler set with
 * setHandler, with the root element first. The archive is built in a temporary folder and holds
 * one entry: the compiled AndroidManifest.xml copied from the build's resource package at
 * target/app.ap_. The test therefore needs that package built before it runs and started from the
 * module root, because the path is relative. A Recorder handler collects what the parser reports
 * so that plain list lookups can check it.
 */
package io.beldato.xiconchanger.util.axml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AXmlParserTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Keeps element names and attributes in the order the parser calls back. An attribute with no
     * prefix is stored as name=value and one with a prefix as prefix:name=value, which is the form
     * the assertions look for.
     */
    private static final class Recorder extends AXmlParser.Handler {
        final List<String> elements = new ArrayList<>();
        final List<String> attributes = new ArrayList<>();

        @Override
        public void startElement(String namespace, String prefix, String elementName) {
            elements.add(elementName);
        }

        @Override
        public void onAttribute(String namespace, String prefix, String attrName, String attrValue) {
            attributes.add((prefix == null ? "" : prefix + ":") + attrName + "=" + attrValue);
        }
    }

    // The build's own compiled manifest is binary XML, as a pack's res/xml/drawable.xml is.
    private static byte[] compiledManifest() throws Exception {
        // The resource package is itself a zip, and its manifest entry is already compiled to
        // binary XML, so no XML compiler is needed in the test.
        try (ZipFile apk = new ZipFile("target/app.ap_"); InputStream in = apk.getInputStream(apk.getEntry("AndroidManifest.xml"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    @Test
    public void readsTagsAndAttributesOfAnApkEntry() throws Exception {
        // The file's name does not matter: it is written as a zip archive whose single entry
        // carries the compiled manifest under the name the parser searches for.
        File apk = temp.newFile("pack.xml");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry(AXmlParser.PACK_ENTRY));
            zip.write(compiledManifest());
            zip.closeEntry();
        }
        AXmlParser parser = new AXmlParser();
        Recorder recorder = new Recorder();
        parser.setHandler(recorder);

        parser.parse(apk.getPath());

        // Index 0 must be the root tag, so the first startElement call has to come from the root.
        // The package attribute has no prefix, while android:name keeps its namespace prefix.
        assertEquals("manifest", recorder.elements.get(0));
        assertTrue(recorder.attributes.contains("package=io.beldato.xiconchanger"));
        assertTrue(recorder.elements.contains("activity"));
        assertTrue(recorder.attributes.contains("android:name=io.beldato.xiconchanger.activity.MainActivity"));
    }
}
