/*
 * Holds one immutable analytics query: 23 properties, all nullable except a string-to-string
 * queryMap that is required. Instances come only from the nested Builder. Its autoBuild checks
 * that queryMap is set and then passes every value to the private constructor in field order. The
 * Builder can also start from an existing query, which makes a modified copy easy to produce.
 * Equality and hashing cover all 23 properties and treat two nulls as equal. Lists and maps are
 * kept by reference, so later changes to them show through the accessors, equals and hashCode.
 */
package com.dranotix.voltron.datamodel.query;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Concrete value class behind the GoogleAnalyticsQuery accessors. Each accessor returns its field
 * unchanged, so callers must handle null for every property except queryMap.
 */
final class AutoValue_GoogleAnalyticsQuery extends GoogleAnalyticsQuery {

  /**
   * Every field below except queryMap may hold null. The constructor never rejects null, so null
   * is an ordinary value here, not a sign of an unset property.
   */
  private final Boolean isSettingCampaignValues;
  private final String screenName;
  private final String appVersion;
  private final String productAction;
  private final String transactionID;
  private final Double transactionRevenue;
  private final Double baseProductTax;
  private final Double baseProductShippingFee;
  private final String currencyCode;
  private final String transactionAffiliation;
  /**
   * Stored as the same list object the builder held. Adding to it or removing from it later
   * changes this query's equality and hash.
   */
  private final List<GoogleAnalyticsQuery.Product> products;
  /**
   * Keyed by Integer and compared with Map.equals. Two maps with the same entries are therefore
   * equal whatever their order or implementation class.
   */
  private final Map<Integer, String> customDimensionsMap;
  private final Boolean isTestEvent;
  private final String eventID;
  private final String eventName;
  private final String artistIdentifier;
  private final String artistName;
  private final String venueIdentifier;
  private final String venueName;
  private final String startDate;
  private final String majorCategoryName;
  private final String minorCategoryName;
  /**
   * The one property that autoBuild requires. For any built instance it is non-null, which is why
   * equals and hashCode use it without a null check.
   */
  private final Map<String, String> queryMap;

  /**
   * Arguments are positional and follow field order. Many neighbouring parameters share the type
   * String, so swapping two of them still compiles but silently stores values under the wrong
   * property. Keep this order in step with the autoBuild call when adding or moving a property.
   */
  private AutoValue_GoogleAnalyticsQuery(
      @Nullable Boolean isSettingCampaignValues,
      @Nullable String screenName,
      @Nullable String appVersion,
      @Nullable String productAction,
      @Nullable String transactionID,
      @Nullable Double transactionRevenue,
      @Nullable Double baseProductTax,
      @Nullable Double baseProductShippingFee,
      @Nullable String currencyCode,
      @Nullable String transactionAffiliation,
      @Nullable List<GoogleAnalyticsQuery.Product> products,
      @Nullable Map<Integer, String> customDimensionsMap,
      @Nullable Boolean isTestEvent,
      @Nullable String eventID,
      @Nullable String eventName,
      @Nullable String artistIdentifier,
      @Nullable String artistName,
      @Nullable String venueIdentifier,
      @Nullable String venueName,
      @Nullable String startDate,
      @Nullable String majorCategoryName,
      @Nullable String minorCategoryName,
      Map<String, String> queryMap) {
    // Plain assignments with no validation or copying. The non-null queryMap is guaranteed only
    // because autoBuild checks it before calling this constructor.
    this.isSettingCampaignValues = isSettingCampaignValues;
    this.screenName = screenName;
    this.appVersion = appVersion;
    this.productAction = productAction;
    this.transactionID = transactionID;
    this.transactionRevenue = transactionRevenue;
    this.baseProductTax = baseProductTax;
    this.baseProductShippingFee = baseProductShippingFee;
    this.currencyCode = currencyCode;
    this.transactionAffiliation = transactionAffiliation;
    this.products = products;
    this.customDimensionsMap = customDimensionsMap;
    this.isTestEvent = isTestEvent;
    this.eventID = eventID;
    this.eventName = eventName;
    this.artistIdentifier = artistIdentifier;
    this.artistName = artistName;
    this.venueIdentifier = venueIdentifier;
    this.venueName = venueName;
    this.startDate = startDate;
    this.majorCategoryName = majorCategoryName;
    this.minorCategoryName = minorCategoryName;
    this.queryMap = queryMap;
  }

  @Nullable
  @Override
  String appVersion() {
    return appVersion;
  }

  @Nullable
  @Override
  String artistIdentifier() {
    return artistIdentifier;
  }

  @Nullable
  @Override
  String artistName() {
    return artistName;
  }

  @Nullable
  @Override
  Double baseProductShippingFee() {
    return baseProductShippingFee;
  }

  @Nullable
  @Override
  Double baseProductTax() {
    return baseProductTax;
  }

  @Nullable
  @Override
  String currencyCode() {
    return currencyCode;
  }

  @Nullable
  @Override
  Map<Integer, String> customDimensionsMap() {
    return customDimensionsMap;
  }

  @Nullable
  @Override
  String eventID() {
    return eventID;
  }

  @Nullable
  @Override
  String eventName() {
    return eventName;
  }

  @Nullable
  @Override
  Boolean isSettingCampaignValues() {
    return isSettingCampaignValues;
  }

  @Nullable
  @Override
  Boolean isTestEvent() {
    return isTestEvent;
  }

  @Nullable
  @Override
  String majorCategoryName() {
    return majorCategoryName;
  }

  @Nullable
  @Override
  String minorCategoryName() {
    return minorCategoryName;
  }

  @Nullable
  @Override
  String productAction() {
    return productAction;
  }

  @Nullable
  @Override
  List<GoogleAnalyticsQuery.Product> products() {
    return products;
  }

  /**
   * The only accessor declared public; the others have package access. It returns the stored map
   * itself, so a caller that mutates it changes this query's state and its hash.
   */
  @Override
  public Map<String, String> queryMap() {
    return queryMap;
  }

  @Nullable
  @Override
  String screenName() {
    return screenName;
  }

  @Nullable
  @Override
  String startDate() {
    return startDate;
  }

  @Nullable
  @Override
  String transactionAffiliation() {
    return transactionAffiliation;
  }

  @Nullable
  @Override
  String transactionID() {
    return transactionID;
  }

  @Nullable
  @Override
  Double transactionRevenue() {
    return transactionRevenue;
  }

  @Nullable
  @Override
  String venueIdentifier() {
    return venueIdentifier;
  }

  @Nullable
  @Override
  String venueName() {
    return venueName;
  }

  /**
   * Prints every property in field order and shows null values as "null". Collections print
   * through their own toString. The label is the base type's name, not this class's name, so logs
   * read the same for any instance built this way.
   */
  @Override
  public String toString() {
    return "GoogleAnalyticsQuery{"
        + "isSettingCampaignValues=" + isSettingCampaignValues
        + ", screenName=" + screenName
        + ", appVersion=" + appVersion
        + ", productAction=" + productAction
        + ", transactionID=" + transactionID
        + ", transactionRevenue=" + transactionRevenue
        + ", baseProductTax=" + baseProductTax
        + ", baseProductShippingFee=" + baseProductShippingFee
        + ", currencyCode=" + currencyCode
        + ", transactionAffiliation=" + transactionAffiliation
        + ", products=" + products
        + ", customDimensionsMap=" + customDimensionsMap
        + ", isTestEvent=" + isTestEvent
        + ", eventID=" + eventID
        + ", eventName=" + eventName
        + ", artistIdentifier=" + artistIdentifier
        + ", artistName=" + artistName
        + ", venueIdentifier=" + venueIdentifier
        + ", venueName=" + venueName
        + ", startDate=" + startDate
        + ", majorCategoryName=" + majorCategoryName
        + ", minorCategoryName=" + minorCategoryName
        + ", queryMap=" + queryMap
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut: the same object is always equal to itself, so all 23 comparisons are
    // skipped.
    if (o == this) {
      return true;
    }
    // Accepts any GoogleAnalyticsQuery, not just this class, and reads the other side through its
    // accessors rather than its fields. Another implementation with the same values therefore
    // compares equal.
    if (o instanceof GoogleAnalyticsQuery) {
      GoogleAnalyticsQuery that = (GoogleAnalyticsQuery) o;
      // Each property is compared null-safely: two nulls match, and null against a value does not.
      // Doubles use Double.equals, so NaN equals NaN but 0.0 does not equal -0.0. The && chain
      // stops at the first property that differs.
      return ((this.isSettingCampaignValues == null) ? (that.isSettingCampaignValues() == null) : this.isSettingCampaignValues.equals(that.isSettingCampaignValues()))
           && ((this.screenName == null) ? (that.screenName() == null) : this.screenName.equals(that.screenName()))
           && ((this.appVersion == null) ? (that.appVersion() == null) : this.appVersion.equals(that.appVersion()))
           && ((this.productAction == null) ? (that.productAction() == null) : this.productAction.equals(that.productAction()))
           && ((this.transactionID == null) ? (that.transactionID() == null) : this.transactionID.equals(that.transactionID()))
           && ((this.transactionRevenue == null) ? (that.transactionRevenue() == null) : this.transactionRevenue.equals(that.transactionRevenue()))
           && ((this.baseProductTax == null) ? (that.baseProductTax() == null) : this.baseProductTax.equals(that.baseProductTax()))
           && ((this.baseProductShippingFee == null) ? (that.baseProductShippingFee() == null) : this.baseProductShippingFee.equals(that.baseProductShippingFee()))
           && ((this.currencyCode == null) ? (that.currencyCode() == null) : this.currencyCode.equals(that.currencyCode()))
           && ((this.transactionAffiliation == null) ? (that.transactionAffiliation() == null) : this.transactionAffiliation.equals(that.transactionAffiliation()))
           && ((this.products == null) ? (that.products() == null) : this.products.equals(that.products()))
           && ((this.customDimensionsMap == null) ? (that.customDimensionsMap() == null) : this.customDimensionsMap.equals(that.customDimensionsMap()))
           && ((this.isTestEvent == null) ? (that.isTestEvent() == null) : this.isTestEvent.equals(that.isTestEvent()))
           && ((this.eventID == null) ? (that.eventID() == null) : this.eventID.equals(that.eventID()))
           && ((this.eventName == null) ? (that.eventName() == null) : this.eventName.equals(that.eventName()))
           && ((this.artistIdentifier == null) ? (that.artistIdentifier() == null) : this.artistIdentifier.equals(that.artistIdentifier()))
           && ((this.artistName == null) ? (that.artistName() == null) : this.artistName.equals(that.artistName()))
           && ((this.venueIdentifier == null) ? (that.venueIdentifier() == null) : this.venueIdentifier.equals(that.venueIdentifier()))
           && ((this.venueName == null) ? (that.venueName() == null) : this.venueName.equals(that.venueName()))
           && ((this.startDate == null) ? (that.startDate() == null) : this.startDate.equals(that.startDate()))
           && ((this.majorCategoryName == null) ? (that.majorCategoryName() == null) : this.majorCategoryName.equals(that.majorCategoryName()))
           && ((this.minorCategoryName == null) ? (that.minorCategoryName() == null) : this.minorCategoryName.equals(that.minorCategoryName()))
           && (this.queryMap.equals(that.queryMap()));
    }
    // Reached for null and for any object that is not a GoogleAnalyticsQuery, because instanceof
    // is false for both.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each property in field order, it multiplies by 1000003 and then XORs in
    // that property's hash, with null counting as 0. For example, with isSettingCampaignValues
    // TRUE (hash 1231), the value after the first property is 1000003 ^ 1231 = 1001100. If that
    // property were null instead, the value would stay 1000003.
    int h$ = 1;
    // Multiplying before each XOR makes the result depend on position. The same hash in two
    // different properties gives different totals. The int multiplication wraps on overflow, which
    // is expected and harmless here.
    h$ *= 1000003;
    h$ ^= (isSettingCampaignValues == null) ? 0 : isSettingCampaignValues.hashCode();
    h$ *= 1000003;
    h$ ^= (screenName == null) ? 0 : screenName.hashCode();
    h$ *= 1000003;
    h$ ^= (appVersion == null) ? 0 : appVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (productAction == null) ? 0 : productAction.hashCode();
    h$ *= 1000003;
    h$ ^= (transactionID == null) ? 0 : transactionID.hashCode();
    h$ *= 1000003;
    h$ ^= (transactionRevenue == null) ? 0 : transactionRevenue.hashCode();
    h$ *= 1000003;
    h$ ^= (baseProductTax == null) ? 0 : baseProductTax.hashCode();
    h$ *= 1000003;
    h$ ^= (baseProductShippingFee == null) ? 0 : baseProductShippingFee.hashCode();
    h$ *= 1000003;
    h$ ^= (currencyCode == null) ? 0 : currencyCode.hashCode();
    h$ *= 1000003;
    h$ ^= (transactionAffiliation == null) ? 0 : transactionAffiliation.hashCode();
    h$ *= 1000003;
    h$ ^= (products == null) ? 0 : products.hashCode();
    h$ *= 1000003;
    h$ ^= (customDimensionsMap == null) ? 0 : customDimensionsMap.hashCode();
    h$ *= 1000003;
    h$ ^= (isTestEvent == null) ? 0 : isTestEvent.hashCode();
    h$ *= 1000003;
    h$ ^= (eventID == null) ? 0 : eventID.hashCode();
    h$ *= 1000003;
    h$ ^= (eventName == null) ? 0 : eventName.hashCode();
    h$ *= 1000003;
    h$ ^= (artistIdentifier == null) ? 0 : artistIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= (artistName == null) ? 0 : artistName.hashCode();
    h$ *= 1000003;
    h$ ^= (venueIdentifier == null) ? 0 : venueIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= (venueName == null) ? 0 : venueName.hashCode();
    h$ *= 1000003;
    h$ ^= (startDate == null) ? 0 : startDate.hashCode();
    h$ *= 1000003;
    h$ ^= (majorCategoryName == null) ? 0 : majorCategoryName.hashCode();
    h$ *= 1000003;
    h$ ^= (minorCategoryName == null) ? 0 : minorCategoryName.hashCode();
    h$ *= 1000003;
    // No null guard, because queryMap is non-null for every built instance. A map's hash is the
    // sum of its entry hashes, so an empty queryMap contributes 0 in this last step.
    h$ ^= queryMap.hashCode();
    return h$;
  }

  /**
   * Mutable collector of property values. Nothing is checked until autoBuild, so setters can be
   * called in any order and any number of times, and the last value set for a property wins.
   */
  static final class Builder extends GoogleAnalyticsQuery.Builder {
    private Boolean isSettingCampaignValues;
    private String screenName;
    private String appVersion;
    private String productAction;
    private String transactionID;
    private Double transactionRevenue;
    private Double baseProductTax;
    private Double baseProductShippingFee;
    private String currencyCode;
    private String transactionAffiliation;
    private List<GoogleAnalyticsQuery.Product> products;
    private Map<Integer, String> customDimensionsMap;
    private Boolean isTestEvent;
    private String eventID;
    private String eventName;
    private String artistIdentifier;
    private String artistName;
    private String venueIdentifier;
    private String venueName;
    private String startDate;
    private String majorCategoryName;
    private String minorCategoryName;
    private Map<String, String> queryMap;
    /**
     * Starts with every property null. autoBuild will throw unless setQueryMap is called with a
     * non-null map first.
     */
    Builder() {
    }
    /**
     * Seeds the builder from an existing query through its accessors, so the source may be any
     * GoogleAnalyticsQuery. List and map references are shared with the source, not copied.
     * Mutating them through either object affects both.
     */
    Builder(GoogleAnalyticsQuery source) {
      this.isSettingCampaignValues = source.isSettingCampaignValues();
      this.screenName = source.screenName();
      this.appVersion = source.appVersion();
      this.productAction = source.productAction();
      this.transactionID = source.transactionID();
      this.transactionRevenue = source.transactionRevenue();
      this.baseProductTax = source.baseProductTax();
      this.baseProductShippingFee = source.baseProductShippingFee();
      this.currencyCode = source.currencyCode();
      this.transactionAffiliation = source.transactionAffiliation();
      this.products = source.products();
      this.customDimensionsMap = source.customDimensionsMap();
      this.isTestEvent = source.isTestEvent();
      this.eventID = source.eventID();
      this.eventName = source.eventName();
      this.artistIdentifier = source.artistIdentifier();
      this.artistName = source.artistName();
      this.venueIdentifier = source.venueIdentifier();
      this.venueName = source.venueName();
      this.startDate = source.startDate();
      this.majorCategoryName = source.majorCategoryName();
      this.minorCategoryName = source.minorCategoryName();
      this.queryMap = source.queryMap();
    }
    /**
     * Builder getters return whatever is currently set, including null for properties never set.
     * That also holds for queryMap before setQueryMap, unlike the built query's accessor.
     */
    @Override
    @Nullable
    public String appVersion() {
      return appVersion;
    }
    @Override
    @Nullable
    public String artistIdentifier() {
      return artistIdentifier;
    }
    @Override
    @Nullable
    public String artistName() {
      return artistName;
    }
    @Override
    @Nullable
    public Double baseProductShippingFee() {
      return baseProductShippingFee;
    }
    @Override
    @Nullable
    public Double baseProductTax() {
      return baseProductTax;
    }
    @Override
    @Nullable
    public String currencyCode() {
      return currencyCode;
    }
    @Override
    @Nullable
    public Map<Integer, String> customDimensionsMap() {
      return customDimensionsMap;
    }
    @Override
    @Nullable
    public String eventID() {
      return eventID;
    }
    @Override
    @Nullable
    public String eventName() {
      return eventName;
    }
    @Override
    @Nullable
    public Boolean isSettingCampaignValues() {
      return isSettingCampaignValues;
    }
    @Override
    @Nullable
    public Boolean isTestEvent() {
      return isTestEvent;
    }
    @Override
    @Nullable
    public String majorCategoryName() {
      return majorCategoryName;
    }
    @Override
    @Nullable
    public String minorCategoryName() {
      return minorCategoryName;
    }
    @Override
    @Nullable
    public String productAction() {
      return productAction;
    }
    @Override
    @Nullable
    public List<GoogleAnalyticsQuery.Product> products() {
      return products;
    }
    @Override
    @Nullable
    public String screenName() {
      return screenName;
    }
    @Override
    @Nullable
    public String startDate() {
      return startDate;
    }
    @Override
    @Nullable
    public String transactionAffiliation() {
      return transactionAffiliation;
    }
    @Override
    @Nullable
    public String transactionID() {
      return transactionID;
    }
    @Override
    @Nullable
    public Double transactionRevenue() {
      return transactionRevenue;
    }
    @Override
    @Nullable
    public String venueIdentifier() {
      return venueIdentifier;
    }
    @Override
    @Nullable
    public String venueName() {
      return venueName;
    }
    /**
     * Every setter stores its argument as given, accepts null to clear a property, and returns
     * this so calls can be chained before autoBuild.
     */
    @Override
    public GoogleAnalyticsQuery.Builder setAppVersion(@Nullable String appVersion) {
      this.appVersion = appVersion;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setArtistIdentifier(@Nullable String artistIdentifier) {
      this.artistIdentifier = artistIdentifier;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setArtistName(@Nullable String artistName) {
      this.artistName = artistName;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setBaseProductShippingFee(@Nullable Double baseProductShippingFee) {
      this.baseProductShippingFee = baseProductShippingFee;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setBaseProductTax(@Nullable Double baseProductTax) {
      this.baseProductTax = baseProductTax;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setCurrencyCode(@Nullable String currencyCode) {
      this.currencyCode = currencyCode;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setCustomDimensionsMap(@Nullable Map<Integer, String> customDimensionsMap) {
      this.customDimensionsMap = customDimensionsMap;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setEventID(@Nullable String eventID) {
      this.eventID = eventID;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setEventName(@Nullable String eventName) {
      this.eventName = eventName;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setIsSettingCampaignValues(@Nullable Boolean isSettingCampaignValues) {
      this.isSettingCampaignValues = isSettingCampaignValues;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setIsTestEvent(@Nullable Boolean isTestEvent) {
      this.isTestEvent = isTestEvent;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setMajorCategoryName(@Nullable String majorCategoryName) {
      this.majorCategoryName = majorCategoryName;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setMinorCategoryName(@Nullable String minorCategoryName) {
      this.minorCategoryName = minorCategoryName;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setProductAction(@Nullable String productAction) {
      this.productAction = productAction;
      return this;
    }
    /**
     * Keeps the caller's list reference, so items added to it after this call still appear in the
     * built query.
     */
    @Override
    public GoogleAnalyticsQuery.Builder setProducts(@Nullable List<GoogleAnalyticsQuery.Product> products) {
      this.products = products;
      return this;
    }
    /**
     * Accepts null without complaint here. The required-property check happens only in autoBuild,
     * which throws if queryMap is still null at that point.
     */
    @Override
    public GoogleAnalyticsQuery.Builder setQueryMap(Map<String, String> queryMap) {
      this.queryMap = queryMap;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setScreenName(@Nullable String screenName) {
      this.screenName = screenName;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setStartDate(@Nullable String startDate) {
      this.startDate = startDate;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setTransactionAffiliation(@Nullable String transactionAffiliation) {
      this.transactionAffiliation = transactionAffiliation;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setTransactionID(@Nullable String transactionID) {
      this.transactionID = transactionID;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setTransactionRevenue(@Nullable Double transactionRevenue) {
      this.transactionRevenue = transactionRevenue;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setVenueIdentifier(@Nullable String venueIdentifier) {
      this.venueIdentifier = venueIdentifier;
      return this;
    }
    @Override
    public GoogleAnalyticsQuery.Builder setVenueName(@Nullable String venueName) {
      this.venueName = venueName;
      return this;
    }
    /**
     * Validates the required property and then builds the value. The builder is not reset
     * afterwards, so calling autoBuild again gives another equal instance that shares the same
     * list and map references.
     */
    @Override
    public GoogleAnalyticsQuery autoBuild() {
      // Names of missing properties are collected into this string, each with a leading space. An
      // empty result means nothing is missing.
      String missing = "";
      // Only queryMap is checked. Every other property may legitimately stay null.
      if (this.queryMap == null) {
        missing += " queryMap";
      }
      // With queryMap never set, the message is "Missing required properties: queryMap", and no
      // instance is created.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must match the constructor's parameter order exactly. The compiler catches a
      // type mismatch, but not a swap between two properties of the same type.
      return new AutoValue_GoogleAnalyticsQuery(
          this.isSettingCampaignValues,
          this.screenName,
          this.appVersion,
          this.productAction,
          this.transactionID,
          this.transactionRevenue,
          this.baseProductTax,
          this.baseProductShippingFee,
          this.currencyCode,
          this.transactionAffiliation,
          this.products,
          this.customDimensionsMap,
          this.isTestEvent,
          this.eventID,
          this.eventName,
          this.artistIdentifier,
          this.artistName,
          this.venueIdentifier,
          this.venueName,
          this.startDate,
          this.majorCategoryName,
          this.minorCategoryName,
          this.queryMap);
    }
  }

}
