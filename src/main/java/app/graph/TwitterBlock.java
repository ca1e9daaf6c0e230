/*
 * Mutable HtmlContent value holding a single html string. Instances come from the empty
 * constructor, from a Builder, or from a copy constructor that goes through copyFrom(HtmlContent).
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class TwitterBlock implements HtmlContent {
  
  String html;
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * The cast throws ClassCastException when the argument is not an HtmlContent.
   */
  public void copyFrom(Object object) {
    copyFrom((HtmlContent) object);
  }
  
  public Object newCopy() {
    return newTypedCopy();
  }
  
  public static Builder builder(HtmlContent value) {
    return new Builder(value);
  }
  
  /**
   * The string is assigned as returned; no escaping or validation happens here.
   */
  public void copyFrom(HtmlContent value) {
    html = value.getHtml();
  }
  
  public TwitterBlock newTypedCopy() {
    return new TwitterBlock(this);
  }
  
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  TwitterBlock() {
  }
  
  public TwitterBlock applyDefaults() {
    return this;
  }
  
  /**
   * Equal only to another object of this exact class with the same html; two nulls count as equal.
   */
  public boolean equals(Object object) {
    if (this==object) {
      return true;
    }
    if (object==null||getClass()!=object.getClass()) {
      return false;
    }
    HtmlContent that;
    that = (HtmlContent) object;
    if (getHtml()==null?that.getHtml()!=null:!getHtml().equals(that.getHtml())) {
      return false;
    }
    return true;
  }
  
  public String getHtml() {
    return this.html;
  }
  
  /**
   * With a single field, the fold reduces to 31*0 plus the string hash, so the result equals
   * html.hashCode(), or 0 when html is null.
   */
  public int hashCode() {
    int result;
    result = 0;
    result = 31 * result + (getHtml()==null?0:getHtml().hashCode());
    return result;
  }
  
  public void setHtml(String html) {
    this.html = html;
  }
  
  public String toString() {
    String html;
    html = this.html;
    return "GraphNewsArticleContentTwitterBlock{"+"html="+html+"}";
  }
  
  /**
   * A null value throws NullPointerException inside copyFrom.
   */
  public TwitterBlock(HtmlContent value) {
    this();
    copyFrom(value);
  }
  
  public static class Builder {
    private final TwitterBlock target;
    
    public Builder() {
      this.target = new TwitterBlock();
    }
    
    public Builder(HtmlContent value) {
      this.target = new TwitterBlock(value);
    }
  }
}
