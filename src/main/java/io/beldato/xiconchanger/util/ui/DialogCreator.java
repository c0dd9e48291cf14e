/*
 * Hands out dialog fragments whose runtime class is picked per tag from a fixed pool of eleven
 * subclasses, each built reflectively around a DialogProvider. createFragment binds a new tag to
 * the next unused constructor and reuses that binding for later calls with the same tag; once the
 * pool runs out, new tags are rejected. ProvidedDialogFragment builds its dialog lazily from the
 * provider and retains itself across configuration changes. SafeDialogFragment turns failed or
 * skipped show calls into silent no-ops. FACTORY's create builds a DialogCreator, and tag bindings
 * are shared only among callers holding the same instance.
 */
package io.beldato.xiconchanger.util.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Keep;

import app.base.core.ui.BaseDialogFragment;
import app.base.core.util.Singleton;

import e.f.a;
import e.m.a.i_2;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DialogCreator {

    public static final String TAG = "DialogCreator";
    /**
     * Position in constructors of the next constructor to hand out; it only ever increases and is
     * never reset, so each pool slot goes to one tag for the life of this object.
     */
    public int nextIndex;
    /**
     * Filled once by the constructor; list order decides which subclass a new tag receives.
     */
    public List<Constructor<? extends BaseDialogFragment>> constructors;
    /**
     * Tag to constructor bindings made by createFragment; an entry is never removed.
     */
    public Map<String, Constructor<? extends BaseDialogFragment>> constructorCache;

    public DialogCreator() {
        constructors = new ArrayList<>();
        try {
            // getConstructor finds only public constructors, so each placeholder must declare a
            // public one taking exactly a DialogProvider; otherwise the NoSuchMethodException is
            // rethrown and constructing DialogCreator fails.
            constructors.add(PlaceholderDialogFragment0.class.getConstructor(DialogProvider.class));
            constructors.add(PlaceholderDialogFragment1.class.getConstructor(DialogProvider.class));
            constructors.add(PlaceholderDialogFragment2.class.getConstructor(DialogProvider.class));
            constructors.add(PlaceholderDialogFragment3.class.getConstructor(DialogProvider.class));
            constructors.add(PlaceholderDialogFragment4.class.getConstructor(DialogProvider.class));
            constructors.add(PlaceholderDialogFragment5.class.getConstructor(DialogProvider.class));
            constructors.add(PlaceholderDialogFragment6.class.getConstructor(DialogProvider.class));
            constructors.add(PlaceholderDialogFragment7.class.getConstructor(DialogProvider.class));
            constructors.add(PlaceholderDialogFragment8.class.getConstructor(DialogProvider.class));
            constructors.add(PlaceholderDialogFragment9.class.getConstructor(DialogProvider.class));
            constructors.add(PlaceholderDialogFragment10.class.getConstructor(DialogProvider.class));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        constructorCache = new a<>();
    }

    /**
     * Example: with an empty cache, tag "A" gets PlaceholderDialogFragment0 and nextIndex becomes
     * 1, tag "B" gets PlaceholderDialogFragment1, and a second "A" call reuses
     * PlaceholderDialogFragment0 without using up a slot.
     */
    public BaseDialogFragment createFragment(String tag, DialogProvider provider) {
        Constructor<? extends BaseDialogFragment> constructor = constructorCache.get(tag);
        if (constructor != null) {
            return instantiate(constructor, provider);
        } else if (nextIndex < constructors.size()) {
            try {
                // The post-increment and the cache entry happen before instantiation, so if the
                // fragment constructor throws, the tag stays bound and the slot is still used up.
                constructor = constructors.get(nextIndex++);
                constructorCache.put(tag, constructor);
                return instantiate(constructor, provider);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // Reached only for an unbound tag once all slots are taken; the twelfth distinct tag finds
        // nextIndex 11 equal to size 11 and gets "max is 11 apply 11."
        throw new IndexOutOfBoundsException("apply so many, max is " + constructors.size() + " apply " + nextIndex + '.');
    }

    /**
     * Every exception from reflective construction, including one thrown inside the fragment
     * constructor, comes back wrapped in a RuntimeException.
     */
    public final BaseDialogFragment instantiate(Constructor<? extends BaseDialogFragment> constructor, DialogProvider provider) {
        try {
            return constructor.newInstance(provider);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public interface DialogProvider {
        Dialog provideDialog();
    }

    /**
     * Holds the provider given at construction and the dialog it last produced; the dialog field
     * is cleared in onDestroyView.
     */
    public static class ProvidedDialogFragment extends DialogCreator.SafeDialogFragment {
        public DialogProvider provider;
        public Dialog dialog;

        /**
         * This constructor leaves provider null, so a fragment made this way gets a
         * NullPointerException inside onCreateDialog; the catch there swallows it and null is
         * returned.
         */
        public ProvidedDialogFragment() {
        }

        public ProvidedDialogFragment(DialogProvider dialogProvider) {
            provider = dialogProvider;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Retaining the instance keeps the provider across configuration changes, since it is
            // not saved in the bundle.
            setRetainInstance(true);
            super.onCreate(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The provider runs only while no dialog is held, which is again the case after the
            // view is destroyed. If it throws, the next call tries again and null is returned
            // meanwhile.
            if (dialog == null) {
                try {
                    dialog = provider.provideDialog();
                } catch (Exception e) {
                    // A failing provider leaves the dialog null.
                }
            }
            return dialog;
        }

        @Override
        public void onDestroyView() {
            // Clear the dismiss message so the retained dialog is not dismissed along with the view.
            if (getDialog() != null && getRetainInstance()) {
                getDialog().setDismissMessage(null);
            }
            super.onDestroyView();
            dialog = null;
        }
    }

    /**
     * Callers of show never see an exception from it.
     */
    public static class SafeDialogFragment extends BaseDialogFragment {
        @Override
        public void show(i_2 manager, String tag) {
            // When d() returns true, show returns at once and no fragment is added.
            if (manager.d()) return;
            try {
                super.show(manager, tag);
            } catch (Throwable throwable) {
                // Showing failed; the dialog is skipped.
            }
        }
    }

    public static class PlaceholderDialogFragment0 extends DialogCreator.ProvidedDialogFragment {
        public PlaceholderDialogFragment0() {
        }

        @Keep
        public PlaceholderDialogFragment0(DialogProvider dialogProvider) {
            super(dialogProvider);
        }
    }

    public static class PlaceholderDialogFragment1 extends DialogCreator.ProvidedDialogFragment {
        public PlaceholderDialogFragment1() {
        }

        @Keep
        public PlaceholderDialogFragment1(DialogProvider dialogProvider) {
            super(dialogProvider);
        }
    }

    public static class PlaceholderDialogFragment2 extends DialogCreator.ProvidedDialogFragment {
        public PlaceholderDialogFragment2() {
        }

        @Keep
        public PlaceholderDialogFragment2(DialogProvider dialogProvider) {
            super(dialogProvider);
        }
    }

    public static class PlaceholderDialogFragment3 extends DialogCreator.ProvidedDialogFragment {
        public PlaceholderDialogFragment3() {
        }

        @Keep
        public PlaceholderDialogFragment3(DialogProvider dialogProvider) {
            super(dialogProvider);
        }
    }

    public static class PlaceholderDialogFragment4 extends DialogCreator.ProvidedDialogFragment {
        public PlaceholderDialogFragment4() {
        }

        @Keep
        public PlaceholderDialogFragment4(DialogProvider dialogProvider) {
            super(dialogProvider);
        }
    }

    public static class PlaceholderDialogFragment5 extends DialogCreator.ProvidedDialogFragment {
        public PlaceholderDialogFragment5() {
        }

        @Keep
        public PlaceholderDialogFragment5(DialogProvider dialogProvider) {
            super(dialogProvider);
        }
    }

    public static class PlaceholderDialogFragment6 extends DialogCreator.ProvidedDialogFragment {
        public PlaceholderDialogFragment6() {
        }

        @Keep
        public PlaceholderDialogFragment6(DialogProvider dialogProvider) {
            super(dialogProvider);
        }
    }

    public static class PlaceholderDialogFragment7 extends DialogCreator.ProvidedDialogFragment {
        public PlaceholderDialogFragment7() {
        }

        @Keep
        public PlaceholderDialogFragment7(DialogProvider dialogProvider) {
            super(dialogProvider);
        }
    }

    public static class PlaceholderDialogFragment8 extends DialogCreator.ProvidedDialogFragment {
        public PlaceholderDialogFragment8() {
        }

        @Keep
        public PlaceholderDialogFragment8(DialogProvider dialogProvider) {
            super(dialogProvider);
        }
    }

    public static class PlaceholderDialogFragment9 extends DialogCreator.ProvidedDialogFragment {
        public PlaceholderDialogFragment9() {
        }

        @Keep
        public PlaceholderDialogFragment9(DialogProvider dialogProvider) {
            super(dialogProvider);
        }
    }

    /**
     * A further placeholder class raises the limit only if its constructor is also added to the
     * list in the DialogCreator constructor.
     */
    public static class PlaceholderDialogFragment10 extends DialogCreator.ProvidedDialogFragment {
        public PlaceholderDialogFragment10() {
        }

        @Keep
        public PlaceholderDialogFragment10(DialogProvider dialogProvider) {
            super(dialogProvider);
        }
    }

    /**
     * create returns a fresh DialogCreator on each call; the anonymous class uses the raw
     * Singleton type, so its return type is Object.
     */
    public static Singleton<DialogCreator> FACTORY = new Singleton() {
        @Override
        public Object create() {
            return new DialogCreator();
        }
    };
}
