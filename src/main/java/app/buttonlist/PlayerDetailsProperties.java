/*
 * Declares the named keys for the seven sections of the player details model, each giving a
 * property name, getter and setter names and the section type. Their getter names match the
 * getters the presenter calls, such as getHeader and getCareerStats. propertyFields fixes their
 * order from header down to ad, and the constructor passes it, with the model and its new and
 * dirty flags, to DirtyTrackedModel.
 */
package app.buttonlist;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.AdsHolder;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PlayerDetailsProperties extends DirtyTrackedModel
{
  public static final NamedFieldKey ad = new NamedFieldKey("ad", "getAd", "setAd", AdsHolder.class);
  public static final NamedFieldKey attributes = new NamedFieldKey("attributes", "getAttributes", "setAttributes", PlayerAttributes.class);
  public static final NamedFieldKey bio = new NamedFieldKey("bio", "getBio", "setBio", PlayerBio.class);
  public static final NamedFieldKey careerStats = new NamedFieldKey("careerStats", "getCareerStats", "setCareerStats", PlayerStatsView.class);
  public static final NamedFieldKey header = new NamedFieldKey("header", "getHeader", "setHeader", PlayerHeaderView.class);
  public static final NamedFieldKey infos = new NamedFieldKey("infos", "getInfos", "setInfos", PlayerInfoTitlesView.class);
  public static final NamedFieldKey statsSummary = new NamedFieldKey("statsSummary", "getStatsSummary", "setStatsSummary", StatsSummary.class);
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] { header, statsSummary, careerStats, attributes, infos, bio, ad }));

  public PlayerDetailsProperties(PlayerProfileModel model, boolean isNew, boolean isDirty)
  {
    super(model, isNew, isDirty, propertyFields);
  }
}
