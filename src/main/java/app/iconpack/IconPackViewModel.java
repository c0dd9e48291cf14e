/*
 * ViewModel with two LiveData slots, one for packs and one for status.
 */
package app.iconpack;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class IconPackViewModel extends ViewModel {
  public MutableLiveData<Object> packsLiveData;
  public MutableLiveData<Object> statusLiveData;
}
