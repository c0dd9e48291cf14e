/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on the constructor used:
 * cues with their event times, a format list with a matching TrackOutput array, a Galois field
 * with a cache of generator polynomials, a runtime-loaded constructor with a lookup-failed flag,
 * or a log tag with a map of cached field paths. Each method casts the slots to the types its own
 * constructor stored, so calling it on an instance built another way throws ClassCastException.
 * The field search starts in searchCache. It first replays a cached path through followCachedPath.
 * If that fails, scanFields and scanValue walk the object graph, calling each other recursively,
 * and the path they find is stored for the next call.
 */
package app.extractor;

import app.bridge.ConfigRef;
import app.shared.TrackCursor;
import app.util.SdkUtils;

import android.app.Activity;

import androidx.media3.common.b_2;

import com.google.android.gms.internal.ads.t0_2;
import com.ironsource.adqualitysdk.sdk.StringFog;

import ads.bridge.AdRegistry;
import ads.bridge.ArgUtils;
import ads.bridge.ConfigSettings;
import ads.bridge.DebugLog;
import ads.bridge.FieldFilter;
import ads.bridge.FieldPath;
import ads.bridge.MarkerInterface;
import ads.bridge.PathCache;
import ads.bridge.StoreLoadCallback;
import ads.bridge.TaggedWrapper2;
import ads.bridge.TypeUtils;

import com.google.common.base.Preconditions;

import common.Util;

import media3format.Media3FormatBuilder;
import media3format.MimeTypeNormalizer;

import galois.GaloisField;
import galois.GaloisPoly;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import output.RecoveryBlock;
import extractor.TrackOutput;

import subtitle.Cue;
import subtitle.CueSource;

public class CueIndex implements CueSource {

    /**
     * Set by the constructor to a cue array, a format list, a GaloisField, a MediationGroup or a
     * String log tag.
     */
    public final Object primary;
    /**
     * Paired with primary: a long[] of event times, a TrackOutput[] sized to the format list, an
     * ArrayList of generator polynomials, an AtomicBoolean flag, or a HashMap from ConfigSettings
     * to PathCache.
     */
    public final Object secondary;

    /**
     * The cue-lookup methods cast these to Cue[] and long[]. The binary searches need timeList
     * sorted ascending and aligned index by index with cueList.
     */
    public CueIndex(Object cueList, Object timeList) {
        this.primary = cueList;
        this.secondary = timeList;
    }

    /**
     * Returns the first non-null String field whose whole value matches the regex. matches() needs
     * a full match, not a substring. Fields declared on clazz are tried before those of its
     * superclass. Recursion ends with null at Object or at a null class. Fields that throw when
     * read are skipped, and the pattern is compiled again for each value.
     */
    public static String findStringField(Object obj, Class<?> clazz, String pattern) {
        if (clazz == null || clazz.equals(Object.class)) {
            return null;
        }
        ArrayList stringFields = new ArrayList();
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getType().equals(String.class)) {
                stringFields.add(field);
            }
        }
        Iterator it = stringFields.iterator();
        while (it.hasNext()) {
            Field field = (Field) it.next();
            field.setAccessible(true);
            try {
                String value = (String) field.get(obj);
                if (value != null && Pattern.compile(pattern).matcher(value).matches()) {
                    return value;
                }
            } catch (Exception ignored) {
            }
        }
        // No match at this level, so the search moves one class up the hierarchy.
        return findStringField(obj, clazz.getSuperclass(), pattern);
    }

    /**
     * Copies a container into a new list if its kind is enabled. Collections and arrays keep their
     * order. A map gives all its values followed by all its keys, so a map with 3 entries yields 6
     * items. Null, a non-container or a disabled kind gives null. Primitive arrays are not
     * Object[], so they also give null.
     */
    public static ArrayList toList(Object obj, boolean includeCollections, boolean includeMaps, boolean includeArrays) {
        if (obj != null) {
            if ((obj instanceof Collection) && includeCollections) {
                return new ArrayList((Collection) obj);
            }
            if ((obj instanceof Object[]) && includeArrays) {
                return new ArrayList(Arrays.asList((Object[]) obj));
            }
            if ((obj instanceof Map) && includeMaps) {
                Map map = (Map) obj;
                ArrayList arrayList = new ArrayList(map.values());
                arrayList.addAll(map.keySet());
                return arrayList;
            }
        }
        return null;
    }

    /**
     * For each index, opens a type-3 track under a newly generated cursor id and publishes a
     * rebuilt copy of the source format on it. The copy keeps the id, the normalized MIME type,
     * selection flags, language, accessibility channel and initialization data. The TrackOutput is
     * then stored at the same index. primary must be a List at least as long as the array.
     */
    public void createTrackOutputs(RecoveryBlock output, TrackCursor cursor) {
        TrackOutput[] outputs = (TrackOutput[]) this.secondary;
        for (int i = 0; i < outputs.length; i++) {
            // A new id is generated for every track, and checkInitialized runs before trackId is
            // read.
            cursor.generateNewId();
            cursor.checkInitialized();
            TrackOutput trackOutput = output.track(cursor.trackId, 3);
            b_2 format = (b_2) ((List) this.primary).get(i);
            String mimeType = format.m;
            Preconditions.checkArgument("".equals(mimeType) || "".equals(mimeType), "" + mimeType);
            String id = format.a;
            // A format without its own id takes the cursor's formatId instead.
            if (id == null) {
                cursor.checkInitialized();
                id = cursor.formatId;
            }
            Media3FormatBuilder builder = new Media3FormatBuilder();
            builder.id = id;
            builder.sampleMimeType = MimeTypeNormalizer.normalize(mimeType);
            builder.selectionFlags = format.e;
            builder.language = format.d;
            builder.accessibilityChannel = format.F;
            builder.initializationData = format.p;
            trackOutput.format(new b_2(builder));
            // Stored at the format's index, so outputs[i] always belongs to format i.
            outputs[i] = trackOutput;
        }
    }

    // Divides the leading data by the cached generator polynomial of the given degree
    // and writes the remainder into the last eccCount entries of data.
    public void computeRemainder(int eccCount, int[] data) {
        GaloisField field = (GaloisField) this.primary;
        // Rejects eccCount 0, and data no longer than eccCount, because at least one message value
        // must come before the ecc slots.
        if (eccCount == 0) {
            throw new IllegalArgumentException("");
        }
        int length = data.length - eccCount;
        if (length <= 0) {
            throw new IllegalArgumentException("");
        }
        ArrayList cache = (ArrayList) this.secondary;
        // Entry d of the cache is the generator of degree d, and entry 0 is the constant 1. Each
        // missing degree d up to eccCount is built by multiplying the previous generator by x +
        // expTable[d-1+generatorBase]. With generatorBase 0, entry 1 is x + expTable[0] and entry
        // 2 is that times x + expTable[1].
        if (eccCount >= cache.size()) {
            GaloisPoly last = (GaloisPoly) SdkUtils.elementFromEnd(cache, 1);
            for (int size = cache.size(); size <= eccCount; size++) {
                int[] factor = new int[2];
                factor[0] = 1;
                int expIndex = size - 1 + field.generatorBase;
                factor[1] = field.expTable[expIndex];
                if (factor[0] == 0) {
                    int first;
                    for (first = 1; first < 2 && factor[first] == 0; first++) {
                    }
                    if (first == 2) {
                        factor = new int[]{0};
                    } else {
                        int trimmedLength = 2 - first;
                        int[] trimmed = new int[trimmedLength];
                        System.arraycopy(factor, first, trimmed, 0, trimmedLength);
                        factor = trimmed;
                    }
                }
                GaloisField lastField = last.field;
                // Polynomials from a different field can't be combined, so the cached polynomial
                // must share this field.
                if (!lastField.equals(field)) {
                    throw new IllegalArgumentException("");
                }
                int[] lastCoefficients = last.coefficients;
                // Multiplying by a zero polynomial gives the field's zero. Otherwise every
                // coefficient pair is multiplied and added into position j+k, with XOR doing the
                // addition. Coefficient 0 is the highest power, and the product has length
                // lastLength+factorLength-1 because the degrees add.
                if (lastCoefficients[0] == 0 || factor[0] == 0) {
                    last = lastField.zero;
                } else {
                    int lastLength = lastCoefficients.length;
                    int factorLength = factor.length;
                    int[] product = new int[lastLength + factorLength - 1];
                    for (int j = 0; j < lastLength; j++) {
                        int coefficient = lastCoefficients[j];
                        for (int k = 0; k < factorLength; k++) {
                            product[j + k] ^= lastField.multiply(coefficient, factor[k]);
                        }
                    }
                    last = new GaloisPoly(lastField, product);
                }
                cache.add(last);
            }
        }
        GaloisPoly divisor = (GaloisPoly) cache.get(eccCount);
        // Only the message part data[0, length) is divided; the trailing eccCount slots are
        // overwritten at the end.
        int[] info = new int[length];
        System.arraycopy(data, 0, info, 0, length);
        if (length == 0) {
            throw new IllegalArgumentException();
        }
        // Leading zero coefficients are dropped so that the first entry is the leading term. For
        // example, [0,0,5,7] becomes [5,7]. An all-zero message becomes the zero polynomial {0}.
        if (length > 1 && info[0] == 0) {
            int first;
            for (first = 1; first < length && info[first] == 0; first++) {
            }
            if (first == length) {
                info = new int[]{0};
            } else {
                int trimmedLength = length - first;
                int[] trimmed = new int[trimmedLength];
                System.arraycopy(info, first, trimmed, 0, trimmedLength);
                info = trimmed;
            }
        }
        if (eccCount < 0) {
            throw new IllegalArgumentException();
        }
        int infoLength = info.length;
        // Multiplying by x^eccCount means copying into a longer array with eccCount trailing
        // zeros. For example, [5,7] with eccCount 2 becomes [5,7,0,0]. Multiplying by 1 keeps each
        // value unchanged.
        int[] shifted = new int[infoLength + eccCount];
        for (int k = 0; k < infoLength; k++) {
            shifted[k] = field.multiply(info[k], 1);
        }
        GaloisPoly rem = new GaloisPoly(field, shifted);
        GaloisField divisorField = divisor.field;
        int[] divisorCoefficients = divisor.coefficients;
        boolean sameField = field.equals(divisorField);
        GaloisPoly zero = field.zero;
        if (!sameField) {
            throw new IllegalArgumentException("");
        }
        // A zero divisor can't be divided by.
        if (divisorCoefficients[0] == 0) {
            throw new IllegalArgumentException("");
        }
        int divisorDegree = divisor.degree();
        // Picks the divisor's highest-power coefficient, which is index 0 once no leading zeros
        // remain.
        int leading = divisorCoefficients[divisorCoefficients.length - 1 - divisorDegree];
        if (leading == 0) {
            throw new ArithmeticException();
        }
        // Computes the inverse through log tables as expTable[size-1-log(a)], which relies on the
        // multiplicative group having order size-1.
        int inverseLeading = field.expTable[field.size - field.logTable[leading] - 1];
        GaloisPoly quotient = zero;
        // Long division. Each pass cancels the remainder's leading term by adding the divisor
        // scaled by scale and shifted by the degree difference. The loop stops once the
        // remainder's degree falls below the divisor's or the remainder becomes zero.
        while (true) {
            int[] remCoefficients = rem.coefficients;
            if (rem.degree() < divisor.degree() || remCoefficients[0] == 0) {
                break;
            }
            int degreeDifference = rem.degree() - divisor.degree();
            int remDegree = rem.degree();
            int scale = field.multiply(remCoefficients[remCoefficients.length - 1 - remDegree], inverseLeading);
            GaloisField termField = divisor.field;
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPoly term;
            if (scale == 0) {
                term = termField.zero;
            } else {
                int termLength = divisorCoefficients.length;
                // Shifting up by degreeDifference is done by leaving that many zero entries at the
                // end.
                int[] scaled = new int[termLength + degreeDifference];
                for (int k = 0; k < termLength; k++) {
                    scaled[k] = termField.multiply(divisorCoefficients[k], scale);
                }
                term = new GaloisPoly(termField, scaled);
            }
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPoly monomial;
            if (scale == 0) {
                monomial = zero;
            } else {
                // Builds the monomial scale·x^degreeDifference: an array of degreeDifference+1
                // entries with scale first.
                degreeDifference++;
                int[] monomialCoefficients = new int[degreeDifference];
                monomialCoefficients[0] = scale;
                monomial = new GaloisPoly(field, monomialCoefficients);
            }
            // The quotient is accumulated, but only the remainder is used afterwards.
            quotient = quotient.addOrSubtract(monomial);
            rem = rem.addOrSubtract(term);
        }
        int[] remainder = (new GaloisPoly[]{quotient, rem})[1].coefficients;
        // A remainder shorter than eccCount is padded with leading zeros so it ends at the last
        // slot. For example, eccCount 4 and remainder [3,9] give a data tail of [0,0,3,9].
        int padding = eccCount - remainder.length;
        for (int k = 0; k < padding; k++) {
            data[length + k] = 0;
        }
        System.arraycopy(remainder, 0, data, length + padding, remainder.length);
    }

    /**
     * Creates a Sniffer by calling the MediationGroup's constructor with args. The lookup runs
     * under a lock on the flag, and the constructor is looked up again on each call until a
     * ClassNotFoundException sets the flag. After that, every call returns null at once. Other
     * lookup failures are rethrown as RuntimeException, and a failing newInstance as
     * IllegalStateException.
     */
    public Sniffer createInstance(Object... args) {
        Constructor constructor;
        synchronized (this.secondary) {
            if (((AtomicBoolean) this.secondary).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((MediationGroup) this.primary).getConstructor();
                } catch (ClassNotFoundException e) {
                    // Remember the missing class so the lookup is not retried
                    ((AtomicBoolean) this.secondary).set(true);
                    constructor = null;
                } catch (Exception e2) {
                    throw new RuntimeException("", e2);
                }
            }
        }
        // Null means the class is unavailable, and callers choose their own fallback.
        if (constructor == null) {
            return null;
        }

        try {
            return (Sniffer) constructor.newInstance(args);
        } catch (Exception e3) {
            throw new IllegalStateException("", e3);
        }
    }

    /**
     * Depth-first reflective search of obj's fields for a value that the configured filter
     * accepts. It returns null at maxDepth, on null, on an object already visited, or on an
     * Activity below the root. Each field is pushed onto the current cache level while scanValue
     * searches it, and popped afterwards. So when the search returns a match, the cache holds the
     * chain of fields that led to it. With state.b set, matches are collected by scanValue and the
     * walk goes on.
     */
    public MarkerInterface scanFields(Object obj, t0_2 state, int depth, FieldPath output) {
        ConfigRef config = (ConfigRef) state.a;
        HashSet visited = (HashSet) state.d;
        int maxDepth = ((ConfigSettings) config.settings).maxDepth;

        // Depth rises by exactly one per object, so the equality test stops the walk at maxDepth.
        if (depth == maxDepth || obj == null || visited.contains(obj)) {
            return null;
        }

        // An Activity is scanned only when it is the root object.
        if (depth > 0 && obj instanceof Activity) {
            return null;
        }

        // The object is marked before its fields are read, so cycles back to it stop at the
        // visited check.
        visited.add(obj);

        try {
            Field[] allFields;
            StoreLoadCallback callback = (StoreLoadCallback) config.fieldSource;
            // With a field source, fields come from gatherFieldsWithSupers using its filters.
            // Otherwise the class's declared fields are used, plus some superclass levels.
            if (callback != null) {
                Object registry = AdRegistry.getInstance().target;
                List filters = callback.filters;
                allFields = TaggedWrapper2.gatherFieldsWithSupers(obj.getClass(), true, -1, filters);
            } else {
                Class<?> cls = obj.getClass();
                ConfigSettings config2 = (ConfigSettings) config.settings;
                int superDepth = 0;
                // Superclass fields are added only at or beyond the depth threshold, with own
                // fields first and each parent's appended after them. superclassLevels 0 keeps
                // only own fields. A negative value never equals count, so every superclass is
                // included until cls becomes null.
                if (depth >= config2.superclassDepthThreshold) {
                    superDepth = config2.superclassLevels;
                }
                Field[] fields = cls.getDeclaredFields();
                for (int count = 0; cls != null && count != superDepth; count++) {
                    cls = cls.getSuperclass();
                    if (cls != null) {
                        Field[] parentFields = cls.getDeclaredFields();
                        String tag = TypeUtils.TAG;
                        Field[] merged = new Field[fields.length + parentFields.length];
                        System.arraycopy(fields, 0, merged, 0, fields.length);
                        System.arraycopy(parentFields, 0, merged, fields.length, parentFields.length);
                        fields = merged;
                    }
                }
                allFields = fields;
            }

            PathCache cache = (PathCache) state.c;
            int index = 0;
            int fieldCount = allFields.length;

            while (index < fieldCount) {
                Field field = allFields[index];
                field.setAccessible(true);
                ((List) cache.levels.get(cache.depth)).add(field);
                MarkerInterface result = scanValue(new FieldPath(field, obj, output), state, depth);
                // Returning here skips the pop below, so the matching field stays in the cache
                // path.
                if (result != null && !state.b) {
                    return result;
                }
                ((List) cache.levels.get(cache.depth)).remove(field);
                index++;
            }
        } catch (Throwable t) {
            String tag = (String) this.primary;
            DebugLog.logErrorDetailed(tag, tag, StringFog.decrypt("", ""), t, null, false);
        }

        return null;
    }

    /**
     * Finds a value reachable from obj that the request's filter accepts. The settings are used as
     * the map key after targetClass is set to obj's class. A replayed cached path counts only if
     * the filter still accepts its result. Otherwise the entry is removed and a full scan runs. A
     * successful scan stores its PathCache for later calls, and the elapsed time is logged either
     * way.
     */
    public MarkerInterface searchCache(Object obj, ConfigRef requestInfo) {
        MarkerInterface cached;
        long startTime = System.currentTimeMillis();
        Class<?> objCls = obj.getClass();
        ConfigSettings requestInfoKey = (ConfigSettings) requestInfo.settings;
        requestInfoKey.targetClass = objCls;
        HashMap certCaches = (HashMap) this.secondary;
        PathCache cachePathsTree = (PathCache) certCaches.get(requestInfoKey);
        if (cachePathsTree != null) {
            try {
                Object current = obj;
                FieldPath lastPath = null;
                // Level 0 is a field chain starting at obj. Each field is read in turn, and
                // WeakReference fields are dereferenced. A null or cleared value makes the next
                // read throw, and the catch turns that into a miss.
                Iterator it = ((List) cachePathsTree.levels.get(0)).iterator();
                while (it.hasNext()) {
                    Field field = (Field) it.next();
                    Object next;
                    if (WeakReference.class.isAssignableFrom(field.getType())) {
                        next = ((WeakReference) field.get(current)).get();
                    } else {
                        next = field.get(current);
                    }
                    lastPath = new FieldPath(field, current, lastPath);
                    current = next;
                }
                // Continues at level 1 from the container reached by the level-0 chain.
                cached = followCachedPath(lastPath, cachePathsTree, 1);
            } catch (Exception e) {
                String tag = (String) this.primary;
                DebugLog.logErrorDetailed(tag, tag, StringFog.decrypt("", ""), e, null, false);
                cached = null;
            }
            if (cached != null) {
                FieldFilter filter = (FieldFilter) requestInfo.filter;
                boolean matches = false;
                try {
                    matches = filter.matches(cached);
                } catch (Exception ignored) {
                }
                if (matches) {
                    logResult(cached, obj,
                            ArgUtils.concat(new StringBuilder()
                                    .append(StringFog.decrypt("", ""))
                                    .append(System.currentTimeMillis() - startTime), "", ""));
                    return cached;
                }
            }
            // Reached when the replay failed or its result no longer matches, so the stale path is
            // removed.
            DebugLog.logError((String) this.primary, obj + StringFog.decrypt("", ""));
            certCaches.remove(requestInfoKey);
        }
        // A fresh state per scan; its visited set size is reported in the log lines.
        t0_2 scanState = new t0_2(requestInfo);
        HashSet visitedSet = (HashSet) scanState.d;
        cached = scanFields(obj, scanState, 0, null);
        if (cached != null) {
            logResult(cached, obj,
                    ArgUtils.concat(new StringBuilder().append(StringFog.decrypt("", ""))
                            .append(System.currentTimeMillis() - startTime)
                            .append(StringFog.decrypt("", "")).append(visitedSet.size()),
                            "", ""));
            certCaches.put(requestInfoKey, (PathCache) scanState.c);
            return cached;
        }
        logResult(null, obj,
                ArgUtils.concat(new StringBuilder().append(StringFog.decrypt("", ""))
                        .append(System.currentTimeMillis() - startTime)
                        .append(StringFog.decrypt("", "")).append(visitedSet.size()), "",
                        ""));
        return null;
    }

    /**
     * Returns the cue at the latest event time found by floor search, or an empty list when the
     * search gives -1 or that slot holds Cue.EMPTY. For example, times [0,500,900] and timeUs 700
     * select index 1.
     */
    @Override
    public List<Cue> getCues(long timeUs) {
        int index = Util.binarySearchFloor((long[]) this.secondary, timeUs, false);
        return index != -1 && ((Cue[]) this.primary)[index] != Cue.EMPTY ? Collections.singletonList(((Cue[]) this.primary)[index]) : Collections.emptyList();
    }

    /**
     * Rejects any index outside 0 to count-1 before reading.
     */
    @Override
    public long getEventTime(int index) {
        long[] eventTimes = (long[]) this.secondary;
        checks.Checks.checkArgument(index >= 0);
        checks.Checks.checkArgument(index < eventTimes.length);
        return eventTimes[index];
    }

    @Override
    public int getEventTimeCount() {
        return ((long[]) this.secondary).length;
    }

    /**
     * Ceiling search over the event times. A result equal to the array length means there is no
     * later time and is reported as -1. For example, times [0,500,900] and timeUs 950 give 3, so
     * the method returns -1.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        long[] eventTimes = (long[]) this.secondary;
        int index = Util.binarySearchCeil(eventTimes, timeUs, false);
        if (index < eventTimes.length) {
            return index;
        }
        return -1;
    }

    /**
     * Checks one value reached through fieldData, skipping it if it was already visited or
     * ignored. At or beyond minMatchDepth, a value accepted by the filter is returned. In collect
     * mode it is also recorded in state.f and added to the ignore set, so it is reported only
     * once. Filter exceptions count as no match. Otherwise the search descends into the value.
     * Only entering an object's fields adds one to depth; container elements keep the same depth.
     */
    public MarkerInterface scanValue(FieldPath fieldData, t0_2 state, int depth) {
        Object value = fieldData.value();
        HashSet visited = (HashSet) state.d;
        HashSet ignore = (HashSet) state.e;
        ConfigRef configInfo = (ConfigRef) state.a;
        ConfigSettings config = (ConfigSettings) configInfo.settings;

        MarkerInterface result = null;
        if (!visited.contains(value) && !ignore.contains(value)) {
            if (depth >= config.minMatchDepth) {
                FieldFilter filter = (FieldFilter) configInfo.filter;
                boolean matched = false;
                try {
                    matched = filter.matches(fieldData);
                } catch (Exception e) {
                }

                if (matched) {
                    if (state.b) {
                        ((HashSet) state.f).add(fieldData);
                        ignore.add(value);
                    }
                    return fieldData;
                }
            }

            // If the referent is missing or is not a scan type, the WeakReference object itself
            // goes through the checks below.
            if (value instanceof WeakReference) {
                Reference reference = (WeakReference) value;
                if (reference.get() != null && depth >= config.minWeakRefDepth) {
                    Object referent = reference.get();
                    List candidate = config.scanTypes;
                    if (referent != null ? TypeUtils.matchesAny(referent.getClass(), candidate) : false) {
                        return scanFields(reference.get(), state, depth + 1, fieldData);
                    }
                }
            }

            List scanTypes = config.scanTypes;
            if (value != null ? TypeUtils.matchesAny(value.getClass(), scanTypes) : false) {
                result = scanFields(value, state, depth + 1, fieldData);
            } else {
                // Marking the container visited means a container reached twice is walked only
                // once.
                if (config.markVisitedContainers && value != null) {
                    visited.add(value);
                }

                // Each container kind is expanded only once depth reaches that kind's own minimum.
                ArrayList objectList = toList(value, depth >= config.minCollectionDepth,
                        depth >= config.minMapDepth, depth >= config.minArrayDepth);

                PathCache collectorPath = (PathCache) state.c;
                if (objectList != null) {
                    int limit = objectList.size();
                    result = null;
                    int index = 0;

                    while (index < limit) {
                        Object indexValue = objectList.get(index);
                        index++;
                        FieldPath entry;

                        // The entry records the container, the element and the parent path. Arrays
                        // are wrapped in a fresh list, so FieldPath sees a Collection.
                        if (value != null) {
                            if (value instanceof Collection) {
                                entry = new FieldPath((Collection) value, indexValue, fieldData);
                            } else if (value instanceof Map) {
                                entry = new FieldPath((Map) value, indexValue, fieldData);
                            } else if (value instanceof Object[]) {
                                entry = new FieldPath(new ArrayList(Arrays.asList((Object[]) value)), indexValue, fieldData);
                            } else {
                                entry = null;
                            }
                        } else {
                            entry = null;
                        }

                        // Each element gets a new, empty cache level at depth+1 to collect the
                        // fields walked beneath it. The assignment sets depth before it is used as
                        // the insert index. On a match the level stays, so the cache keeps one
                        // level per container crossed. Otherwise it is removed and depth is
                        // restored.
                        int currentDepth = collectorPath.depth;
                        ArrayList levels = collectorPath.levels;
                        levels.add(collectorPath.depth = currentDepth + 1, new ArrayList());
                        result = scanValue(entry, state, depth);
                        if (result != null && !state.b) {
                            return result;
                        }
                        levels.remove(collectorPath.depth);
                        collectorPath.depth--;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Replays cache levels from index onward. The value at fieldData must be a container. For each
     * element (map values come before keys), the stored field chain of this level is read, with
     * WeakReference fields dereferenced. The first element whose chain reads without an exception
     * decides the result through recursion to the next level. Elements that throw are skipped.
     * Once all levels are used, fieldData is returned.
     */
    public MarkerInterface followCachedPath(FieldPath fieldData, PathCache collectorPath, int index) {
        ArrayList pathDepth = collectorPath.levels;
        if (index < pathDepth.size()) {
            List fieldList = (List) pathDepth.get(index);
            Object object = fieldData.value();
            ArrayList items = toList(object, true, true, true);

            // A value that is not a container can't be expanded at this level, so the replay
            // fails.
            if (items == null) {
                DebugLog.logError((String) this.primary,
                        StringFog.decrypt("", "")
                        + String.valueOf(object.getClass()));
                return null;
            }

            int size = items.size();
            int itemIndex = 0;
            while (itemIndex < size) {
                Object item = items.get(itemIndex);
                itemIndex++;
                try {
                    FieldPath entry;
                    if (object != null) {
                        if (object instanceof Collection) {
                            entry = new FieldPath((Collection) object, item, fieldData);
                        } else if (object instanceof Map) {
                            entry = new FieldPath((Map) object, item, fieldData);
                        } else if (object instanceof Object[]) {
                            entry = new FieldPath(new ArrayList(Arrays.asList((Object[]) object)), item, fieldData);
                        } else {
                            entry = null;
                        }
                    } else {
                        entry = null;
                    }
                    for (Field f : (List<Field>) fieldList) {
                        Object next = WeakReference.class.isAssignableFrom(f.getType())
                                ? ((WeakReference) f.get(item)).get() : f.get(item);
                        FieldPath nextEntry = new FieldPath(f, item, entry);
                        item = next;
                        entry = nextEntry;
                    }
                    if (entry != null) {
                        return followCachedPath(entry, collectorPath, index + 1);
                    }
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        return fieldData;
    }

    /**
     * With a result, logs the object, the timing text and the found value. Without one, logs the
     * object and the timing text only.
     */
    public void logResult(MarkerInterface logInfo, Object object, String tag) {
        if (logInfo != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(object);
            ArgUtils.appendAll("", "", tag, builder);
            DebugLog.logDebug((String) this.primary, builder.append(StringFog.decrypt("", ""))
                    .append(((FieldPath) logInfo).value()).toString());
            return;
        }
        DebugLog.logDebug((String) this.primary, object + StringFog.decrypt("", "") + tag);
    }

    /**
     * Field-search mode: primary is the log tag, and the map starts empty and is filled by
     * searchCache.
     */
    public CueIndex() {
        this.primary = StringFog.decrypt("", "");
        this.secondary = new HashMap<>();
    }

    /**
     * Error-correction mode: the cache starts with the constant polynomial 1 as the degree-0
     * generator and is extended by computeRemainder as needed.
     */
    public CueIndex(GaloisField generatorField) {
        this.primary = generatorField;
        this.secondary = new ArrayList<>();
        ((ArrayList) this.secondary).add(new GaloisPoly(generatorField, new int[]{1}));
    }

    /**
     * Track-output mode: the array length matches the format list, and createTrackOutputs fills
     * it.
     */
    public CueIndex(List formats) {
        this.primary = formats;
        this.secondary = new TrackOutput[formats.size()];
    }

    /**
     * Loader mode: the flag starts false, so the first createInstance attempts the constructor
     * lookup.
     */
    public CueIndex(MediationGroup loaderDelegate) {
        this.primary = loaderDelegate;
        this.secondary = new AtomicBoolean(false);
    }
}
