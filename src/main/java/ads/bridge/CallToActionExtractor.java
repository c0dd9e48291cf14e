package ads.bridge;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.holder.TypedHolder;

import java.util.ArrayList;

// Функция извлечения кнопки CTA из нативного рекламного объекта.
public final class CallToActionExtractor implements AdFunction
{
    @Override
    public final Object getCallToAction(ArrayList sourceObjectRef, TypedHolder storageRef)
    {
        // Достает объект из списка по индексу
        UnifiedNativeAdView callToActionArrayObj = (UnifiedNativeAdView) ArgUtils.getArg(sourceObjectRef, 0, UnifiedNativeAdView.class);
        // Возвращает кнопку CTA (Call to action) из объекта рекламы
        return callToActionArrayObj.getCallToActionView();
    }
}
