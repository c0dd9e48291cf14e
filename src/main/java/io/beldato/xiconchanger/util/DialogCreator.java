/*
 * Draws a dialog fragment for each tag from a fixed pool of eleven fragment subclasses, each of
 * which builds its dialog through a DialogProvider. The constructor collects each pool subclass's
 * one-argument constructor into a list, in order. createFragment returns the constructor already
 * bound to a tag, or binds the next unused one, and instantiate calls it reflectively with the
 * provider. The tag bindings and the next index belong to one DialogCreator, so callers should
 * share the instance held by FACTORY to keep each tag on the same subclass.
 */
package io.beldato.xiconchanger.util;

import android.app.Dialog;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;

import io.beldato.xiconchanger.base.Singleton;
import io.beldato.xiconchanger.dialog.BaseDialogFragment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 弹框工厂，获取弹框实例化对象
 */
public class DialogCreator {
  public static final String TAG = "DialogCreator";
  
  /**
   * create builds the creator this holder supplies; tag bindings live inside it, so a second
   * creator would start binding again from the first subclass.
   */
  public static Singleton<DialogCreator> FACTORY = new Singleton<DialogCreator>() {
    @Override
    public DialogCreator create() {
      return new DialogCreator();
    }
  };
  
  /**
   * Called from ProviderDialogFragment.onCreateDialog whenever the fragment has no dialog, so it
   * can run again after the fragment's view is destroyed and recreated.
   */
  public interface DialogProvider {
    Dialog createDialog();
  }
  
  /**
   * Entries are never removed, so a tag keeps its subclass for the creator's whole life.
   */
  public Map<String, Constructor<? extends BaseDialogFragment>> constructorCache;
  
  /**
   * Pool in fixed order: index 0 is PlaceholderDialogFragment0, index 10 is
   * PlaceholderDialogFragment10.
   */
  public List<Constructor<? extends BaseDialogFragment>> constructors;
  /**
   * Only grows; it equals the number of distinct tags bound so far and points at the next free
   * slot.
   */
  public int nextIndex;
  
  public DialogCreator() {
    constructors = new ArrayList<>();
    // A failing lookup jumps to the catch and ends the filling, so the list then holds only the
    // constructors before it and fewer tags can be bound.
    try {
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
      e.getMessage();
    }
    constructorCache = new ArrayMap<>();
  }
  
  /**
   * 获取弹框实例化对象
   *
   * @param tag      弹框标识
   * @param provider 弹框提供者
   * @return 返回弹框对象
   */
  @SuppressWarnings("unchecked")
  public BaseDialogFragment createFragment(String tag, DialogProvider provider) {
    Constructor<? extends BaseDialogFragment> constructor;
    // A known tag reuses its constructor without using a slot: two calls with the same tag both
    // yield PlaceholderDialogFragment0 if that tag came first.
    constructor = constructorCache.get(tag);
    if (constructor != null) {
      return instantiate(constructor, provider);
    }
    
    // With all eleven constructors listed, the twelfth distinct tag finds nextIndex equal to 11
    // and gets this exception.
    if (!(nextIndex < constructors.size())) {
      throw new IndexOutOfBoundsException("apply so many, max is" + constructors.size() + " apply " + nextIndex + '.');
    }
    try {
      // The slot is used and the tag cached before instantiate runs, so if instantiate throws, the
      // tag stays bound and the slot is not given back.
      constructor = constructors.get(nextIndex++);
      constructorCache.put(tag, constructor);
      return instantiate(constructor, provider);
    } catch (Exception e) {
      // instantiate already throws RuntimeException, so a failure here arrives wrapped twice.
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Calls the provider-taking constructor; any reflective failure, including an exception thrown
   * by the fragment's own constructor, comes back as an unchecked RuntimeException.
   */
  public final BaseDialogFragment instantiate(Constructor<? extends BaseDialogFragment> constructor, DialogProvider provider) {
    try {
      return constructor.newInstance(provider);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  
  // Dialog fragment that is not shown once the fragment manager has saved its state
  public static class SafeDialogFragment extends BaseDialogFragment {
    /**
     * Either way the call returns normally, so the caller cannot tell whether the dialog appeared.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
      if (manager.isStateSaved()) {
        // Occurred IllegalStateException: Can not perform this action after onSaveInstanceState
        return;
      }
      try {
        super.show(manager, tag);
      } catch (Throwable e) {
        // The dialog is not shown
      }
    }
  }
  
  /**
   * The provider is held only in a field, not in the arguments bundle.
   */
  public static class ProviderDialogFragment extends SafeDialogFragment {
    public Dialog dialog;
    public DialogProvider provider;
    
    /**
     * Used when the framework re-creates the fragment; such an instance has no provider.
     */
    public ProviderDialogFragment() {
    }
    
    /**
     * @param provider 弹框对象
     */
    public ProviderDialogFragment(DialogProvider provider) {
      this.provider = provider;
    }
    
    @Override public void onCreate(Bundle savedInstanceState) {
      // Retaining the instance keeps the provider across configuration changes, since it is not
      // saved in the bundle.
      setRetainInstance(true);
      super.onCreate(savedInstanceState);
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      // The dialog is built when missing; it is cleared when the view is destroyed, so a new one
      // is built when the view is recreated.
      if (dialog == null) {
        try {
          dialog = provider.createDialog();
        } catch (Exception e) {
          // A null dialog is returned when the provider is missing or fails
        }
      }
      // May be null, as noted above.
      return dialog;
    }
    
    @Override
    public void onDestroyView() {
      // A retained dialog must not send its dismiss message when the view is destroyed
      if (getDialog() != null && getRetainInstance()) {
        getDialog().setDismissMessage(null);
      }
      super.onDestroyView();
      dialog = null;
    }
  }
  
  /**
   * Each tag's fragments get a class of their own. Every subclass needs both constructors: the
   * provider one for the lookup in DialogCreator's constructor, the empty one for re-creation.
   */
  public static class PlaceholderDialogFragment0 extends ProviderDialogFragment {
    public PlaceholderDialogFragment0() {
    }
    
    public PlaceholderDialogFragment0(DialogProvider provider) {
      super(provider);
    }
  }
  
  public static class PlaceholderDialogFragment1 extends ProviderDialogFragment {
    public PlaceholderDialogFragment1() {
    }
    
    public PlaceholderDialogFragment1(DialogProvider provider) {
      super(provider);
    }
  }
  
  public static class PlaceholderDialogFragment2 extends ProviderDialogFragment {
    public PlaceholderDialogFragment2() {
    }
    
    public PlaceholderDialogFragment2(DialogProvider provider) {
      super(provider);
    }
  }
  
  public static class PlaceholderDialogFragment3 extends ProviderDialogFragment {
    public PlaceholderDialogFragment3() {
    }
    
    public PlaceholderDialogFragment3(DialogProvider provider) {
      super(provider);
    }
  }
  
  public static class PlaceholderDialogFragment4 extends ProviderDialogFragment {
    public PlaceholderDialogFragment4() {
    }
    
    public PlaceholderDialogFragment4(DialogProvider provider) {
      super(provider);
    }
  }
  
  public static class PlaceholderDialogFragment5 extends ProviderDialogFragment {
    public PlaceholderDialogFragment5() {
    }
    
    public PlaceholderDialogFragment5(DialogProvider provider) {
      super(provider);
    }
  }
  
  public static class PlaceholderDialogFragment6 extends ProviderDialogFragment {
    public PlaceholderDialogFragment6() {
    }
    
    public PlaceholderDialogFragment6(DialogProvider provider) {
      super(provider);
    }
  }
  
  public static class PlaceholderDialogFragment7 extends ProviderDialogFragment {
    public PlaceholderDialogFragment7() {
    }
    
    public PlaceholderDialogFragment7(DialogProvider provider) {
      super(provider);
    }
  }
  
  public static class PlaceholderDialogFragment8 extends ProviderDialogFragment {
    public PlaceholderDialogFragment8() {
    }
    
    public PlaceholderDialogFragment8(DialogProvider provider) {
      super(provider);
    }
  }
  
  public static class PlaceholderDialogFragment9 extends ProviderDialogFragment {
    public PlaceholderDialogFragment9() {
    }
    
    public PlaceholderDialogFragment9(DialogProvider provider) {
      super(provider);
    }
  }
  
  public static class PlaceholderDialogFragment10 extends ProviderDialogFragment {
    public PlaceholderDialogFragment10() {
    }
    
    public PlaceholderDialogFragment10(DialogProvider provider) {
      super(provider);
    }
  }
  
}
