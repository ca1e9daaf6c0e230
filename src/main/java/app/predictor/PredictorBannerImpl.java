package app.predictor;

/**
 * Mutable holder for a banner's text and image URL, filled by PredictorBannerMapper.fromPayload;
 * equality and hashing use both fields.
 */
public class PredictorBannerImpl implements PredictorBanner {
   String text;
   /**
    * The mapper stores this under the payload key "image", not "imageUrl".
    */
   String imageUrl;

   public String getImageUrl() {
      return this.imageUrl;
   }

   public String getText() {
      return this.text;
   }

   public PredictorBannerImpl() {
   }

   public PredictorBannerImpl build() {
      return this;
   }

   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public void setText(String text) {
      this.text = text;
   }

   /**
    * Text is compared first, then the image URL. A null field equals only null, and subclasses or
    * other PredictorBanner implementations never match.
    */
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         PredictorBanner that = (PredictorBanner)o;
         if(this.getText() != null ? !this.getText().equals(that.getText()) : that.getText() != null) {
            return false;
         } else {
            return this.getImageUrl() != null ? this.getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() == null;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Example: null text and a null image URL hash to 0.
      int result = this.getText() != null ? this.getText().hashCode() : 0;
      result = 31 * result + (this.getImageUrl() != null?this.getImageUrl().hashCode():0);
      return result;
   }

   public String toString() {
      return "PredictorBanner{text=" + this.text + ", imageUrl=" + this.imageUrl + "}";
   }
}
