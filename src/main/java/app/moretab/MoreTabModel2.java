/*
 * Declares the More tab's bindable properties for a DirtyTrackedModel. Each NamedFieldKey pairs a
 * property name with its getter name, setter name and value type. propertyFields collects all
 * eleven keys in a fixed order, and the constructor hands that list to the superclass along with
 * the source model and two flags.
 */
package app.moretab;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.AdsHolder;
import app.button.ImageSource;
import app.home2.HomeView;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class MoreTabModel2 extends DirtyTrackedModel {
   public static final NamedFieldKey<SectionList> sections = new NamedFieldKey("sections", "getSections", "setSections", SectionList.class);
   public static final NamedFieldKey<TextModel> promoText = new NamedFieldKey("promoText", "getPromoText", "setPromoText", TextModel.class);
   public static final NamedFieldKey<ImageSource> promoLogo = new NamedFieldKey("promoLogo", "getPromoLogo", "setPromoLogo", ImageSource.class);
   public static final NamedFieldKey<TextModel> versionNumber = new NamedFieldKey("versionNumber", "getVersionNumber", "setVersionNumber", TextModel.class);
   public static final NamedFieldKey<TextModel> buildNumber = new NamedFieldKey("buildNumber", "getBuildNumber", "setBuildNumber", TextModel.class);
   public static final NamedFieldKey<ImageSource> dralanorLogo = new NamedFieldKey("dralanorLogo", "getDralanorLogo", "setDralanorLogo", ImageSource.class);
   public static final NamedFieldKey<HomeView> header = new NamedFieldKey("header", "getHeader", "setHeader", HomeView.class);
   public static final NamedFieldKey<AdsHolder> ad = new NamedFieldKey("ad", "getAd", "setAd", AdsHolder.class);
   public static final NamedFieldKey<ButtonViewModel> termsAndConditions = new NamedFieldKey("termsAndConditions", "getTermsAndConditions", "setTermsAndConditions", ButtonViewModel.class);
   public static final NamedFieldKey<ButtonViewModel> privacyPolicy = new NamedFieldKey("privacyPolicy", "getPrivacyPolicy", "setPrivacyPolicy", ButtonViewModel.class);
   /**
    * The getter name is isStatusBarDark rather than a get-prefixed name, in line with boolean
    * accessor naming.
    */
   public static final NamedFieldKey<Boolean> isStatusBarDark = new NamedFieldKey("isStatusBarDark", "isStatusBarDark", "setIsStatusBarDark", Boolean.class);
   /**
    * The list is unmodifiable, so a new property needs both its own key and an entry here.
    */
   public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(sections, promoText, promoLogo, versionNumber, buildNumber, dralanorLogo, header, ad, termsAndConditions, privacyPolicy, isStatusBarDark));

   /**
    * Both flags are passed to DirtyTrackedModel unchanged with the source.
    */
   public MoreTabModel2(MoreTabImpl source, boolean allowRefresh, boolean withStatusBar) {
      super(source, allowRefresh, withStatusBar, propertyFields);
   }
}
