/*
 * Gathers device and environment signals into a SignalReport and decrypts payloads for cached
 * sessions. init must run before buildSignals: it stores the application context, creates four
 * collectors and builds the first report, and buildSignals throws IllegalStateException while
 * collectorState is null. buildSignals runs an environment check, a device check and each
 * collector, then merges their codes and messages, computes a score and publishes the report in
 * lastResult. decryptPayload takes a one-shot session from sessionCache, derives a key from the
 * session's material and the payload's nonce, and opens the ciphertext with GCM.
 */
package ads.bridge;

import android.content.Context;

import androidx.recyclerview.widget.c_2;

import com.google.android.gms.internal.ads.j80;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ads.core.StringUtils;
import report.SignalReport;

public final class TokenSignalCollector {
    public final ClientConfig config;
    public final CryptoHelper crypto;
    public final EnvelopeDecoder envelopeDecoder;
    public final WrappedHolder helper;
    public final c_2 sessionCache;
    public Context context;
    public CollectorState collectorState;
    /**
     * Volatile, so a report published by buildSignals on one thread is visible to readers on other
     * threads. Until the first build it holds a report made from a freshly constructed builder.
     */
    public volatile SignalReport lastResult;

    public TokenSignalCollector(ClientConfig config) {
        CryptoHelper crypto = new CryptoHelper();
        j80 builder = new j80();
        this.lastResult = new SignalReport(builder);
        this.config = config;
        this.crypto = crypto;
        helper = new WrappedHolder(1);
        this.envelopeDecoder = new EnvelopeDecoder(crypto, helper, config);
        this.sessionCache = new c_2(13);
    }

    public final SignalReport buildSignals() {
        CollectorState state = this.collectorState;
        if (state == null) {
            throw new IllegalStateException(StringFog.decrypt("", ""));
        } else {
            ArrayList ids = new ArrayList<>();
            ArrayList messages = new ArrayList<>();
            EnvironmentResult accessCard;

            // A failing environment check does not abort the build. Its error text is recorded,
            // and a result with both flags true and the single code 7 is used instead.
            try {
                EnvironmentCheck notifCounts = state.environmentCheck;
                Context context = state.context;
                notifCounts.getClass();
                accessCard = EnvironmentCheck.run(context);
            } catch (Exception ex) {
                messages.add(StringFog.decrypt("", "") + ex.getMessage());
                ArrayList<Integer> fbIds = new ArrayList<>();
                fbIds.add(7);
                accessCard = new EnvironmentResult(true, true, fbIds);
            }

            ids.addAll(accessCard.codes);

            DeviceResult deviceState;
            try {
                DeviceCheck devInfo = state.deviceCheck;
                Context context = state.context;
                devInfo.getClass();
                deviceState = DeviceCheck.run(context);
            } catch (Exception ex) {
                messages.add(StringFog.decrypt("", "") + ex.getMessage());
                ArrayList<Integer> fbIds = new ArrayList<>();
                fbIds.add(21);
                deviceState = new DeviceResult(true, true, true, true, fbIds);
            }

            ids.addAll(deviceState.codes);
            HashMap appConfigMap = new HashMap<>();
            ArrayList bundles = new ArrayList<>();
            ArrayList devIdsSection = new ArrayList<>();
            List<KeyedValue> collector = new ArrayList<>();

            // Each collector is isolated. An exception adds a message and an untriggered, empty
            // result under the collector's name, so the weighting loop still sees one entry per
            // collector.
            for (Object entry : state.collectors) {
                NamedItem item = (NamedItem) entry;
                try {
                    CollectorResult buildBackupInsets = item.getConfig();
                    collector.add(new KeyedValue(item.getName(), buildBackupInsets));
                    ids.addAll(buildBackupInsets.codes);
                    // An error is reported only when the collector did not trigger; a triggered
                    // result's error is left out of messages.
                    if (!buildBackupInsets.triggered && buildBackupInsets.error != null) {
                        messages.add(item.getName() + StringFog.decrypt("", "") + buildBackupInsets.error);
                    }

                    // Only collectors that return data appear in appConfigMap, keyed by name, and
                    // a repeated name overwrites the earlier data.
                    if (buildBackupInsets.data != null) {
                        appConfigMap.put(item.getName(), buildBackupInsets.data);
                    }

                    item.getName();
                    for (Integer signal : (List<Integer>) buildBackupInsets.codes) {
                        int value = signal;
                        // Codes 30-33 and 40-44 are not sorted into either section
                        if (value == 30 || value == 31 || value == 33 || value == 32 || value == 40 || value == 42 || value == 44 || value == 41) {
                            continue;
                        }
                        // Example: codes [31, 52, 61, 70] put 61 in devIdsSection and 52 in
                        // bundles. 31 is skipped and 70 matches neither range, but all four codes
                        // were already added to ids.
                        if (value == 63 || value == 64 || value == 61 || value == 62 || value == 60) {
                            devIdsSection.add(signal);
                        } else if (value >= 50 && value <= 56) {
                            bundles.add(signal);
                        }
                    }
                } catch (Exception ex) {
                    messages.add(item.getName() + StringFog.decrypt("", "") + ex.getMessage());
                    collector.add(new KeyedValue(item.getName(), new CollectorResult(null, null, Collections.emptyList(), false)));
                }
            }

            boolean conditionIds = accessCard.primary;
            boolean safetyNetIds = accessCard.secondary;
            boolean deviceIdsDevId = deviceState.primary;
            boolean deviceIdsHardwareId = deviceState.secondary;
            boolean deviceIdsAndroidId = deviceState.tertiary;
            boolean deviceIdsUUID = deviceState.quaternary;
            // An unset primary environment flag adds 1, an unset secondary flag adds 1, and all
            // four device flags unset add 2. Example: primary false, secondary true and all device
            // flags false, plus one triggered collector weighted 3 and one unweighted, give 1 + 2
            // + 3 + 1 = 7.
            int components = conditionIds ? 0 : 1;
            if (!safetyNetIds) {
                components++;
            }
            if (!deviceIdsDevId && !deviceIdsHardwareId && !deviceIdsAndroidId && !deviceIdsUUID) {
                components += 2;
            }

            // Each triggered collector adds its configured weight, or 1 if it has none
            for (KeyedValue pair : collector) {
                if (pair.value.triggered) {
                    Integer weight = (Integer) CollectorState.weights.get(pair.key);
                    components += weight != null ? weight : 1;
                }
            }

            j80 builder = new j80();
            builder.a = components;
            builder.b = devIdsSection;
            builder.c = bundles;
            builder.d = appConfigMap;
            builder.e = ids;
            builder.f = messages;
            SignalReport result = new SignalReport(builder);
            this.lastResult = result;
            return result;
        }
    }

    /**
     * Stores the application context rather than the one passed in, and ends by building and
     * publishing a first report.
     */
    public final void init(Context context) {
        this.context = context.getApplicationContext();
        List<NamedItem> collectors = Arrays.asList(new NamedItem[]{new PrimarySignalCollector(this.context), new SecondarySignalCollector(this.context), new TertiarySignalCollector(this.context), new QuaternarySignalCollector(this.context)});
        this.collectorState = new CollectorState(this.context, collectors);
        this.buildSignals();
    }

    /**
     * Throws IllegalStateException when no live session exists for sessionId and
     * IllegalArgumentException for malformed input. Any cipher failure, including a tag mismatch,
     * is wrapped in a RuntimeException.
     */
    public final byte[] decryptPayload(String sessionId, byte[] data) {
        c_2 cacheHolder = this.sessionCache;
        // Removing the entry instead of reading it makes each session usable for one call only. An
        // expired entry is still removed, and is then treated as absent.
        SessionEntry session = (SessionEntry) ((ConcurrentHashMap) cacheHolder.d).remove(sessionId);
        if (session != null) {
            if (System.currentTimeMillis() - session.timestamp > cacheHolder.c) {
                session = null;
            }
        }

        if (session != null) {
            Charset charset = Charsets2.defaultCharset;
            // Layout: [nonce length][nonce][ciphertext with GCM tag]
            if (data.length < 29) {
                throw new IllegalArgumentException(ArgUtils.joinMessage(new StringBuilder()
                        .append(StringFog.decrypt("", "")).append(data.length), "", ""));
            } else {
                // The first byte, read as unsigned, is the nonce length, and nonceLen is the
                // offset where the ciphertext starts. Example: a first byte of 12 gives nonceLen
                // 13, nonce bytes 1 to 12 and ciphertext from byte 13; 1 + 12 + 16 is the 29-byte
                // minimum checked above.
                int nonceLen = (data[0] & 255) + 1;
                if (nonceLen > data.length) {
                    throw new IllegalArgumentException(StringFog.decrypt("", ""));
                } else {
                    byte[] nonce = Arrays.copyOfRange(data, 1, nonceLen);
                    byte[] ciphertext = Arrays.copyOfRange(data, nonceLen, data.length);
                    if (ciphertext.length < 16) {
                        throw new IllegalArgumentException(StringFog.decrypt("", ""));
                    } else {
                        this.crypto.getClass();
                        // Key derivation info: fixed prefix followed by the bytes 0, 1, 2
                        byte[] prefix = CryptoHelper.infoPrefix;
                        byte[] info = new byte[prefix.length + 3];
                        System.arraycopy(prefix, 0, info, 0, prefix.length);
                        info[prefix.length] = (byte) 0;
                        info[prefix.length + 1] = (byte) 1;
                        info[prefix.length + 2] = (byte) 2;
                        byte[] derivedKey = CryptoHelper.deriveKey(session.keyMaterial, nonce, info);
                        // The session's associated data is bound as AAD, so decryption fails
                        // unless the same associated data was used when the payload was encrypted.
                        byte[] aad = session.associatedData.getBytes(Charsets2.defaultCharset);
                        if (derivedKey.length != 32) {
                            throw new IllegalArgumentException(StringFog.decrypt("", "") + derivedKey.length);
                        }
                        if (nonce.length != 12) {
                            throw new IllegalArgumentException(StringFog.decrypt("", "") + nonce.length);
                        }
                        if (ciphertext.length < 16) {
                            throw new IllegalArgumentException(StringFog.decrypt("", ""));
                        }
                        try {
                            Cipher cipher = Cipher.getInstance(CryptoHelper.transformation);
                            // With a 128-bit tag, doFinal verifies the tag over the AAD and
                            // ciphertext and throws if either was altered.
                            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(derivedKey, StringFog.decrypt("", "")),
                                    new GCMParameterSpec(128, nonce));
                            cipher.updateAAD(aad);
                            return cipher.doFinal(ciphertext);
                        } catch (GeneralSecurityException ex) {
                            throw new RuntimeException(StringFog.decrypt("", ""), ex);
                        }
                    }
                }
            }
        } else {
            throw new IllegalStateException(StringUtils.concat("", "", sessionId));
        }
    }
}
