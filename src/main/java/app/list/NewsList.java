/*
 * Bindable news list: article entries and one side ad.
 */
package app.list;

import java.util.List;

import ads.AdsHolder;
import bindable.BindableModel;

public interface NewsList extends BindableModel {
    List getArticles();

    AdsHolder getSideAd();
}
