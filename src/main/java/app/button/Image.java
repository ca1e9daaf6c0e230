/*
 * Holds an image's description as keyed properties in one CallbackViewModel, using the
 * ImageItemProperties keys: resource, placeholder, name, URL, type, size, dark and hidden flags.
 * The Builder opens a single transaction on a new image and records chosen values. In build it
 * fills isDark, imageSize and isHidden when unset, then applies the batch. Afterwards the named
 * setters or setProperty write single keys directly. Callbacks pass through a
 * ScratchObservableBridge, and equality and hash code depend only on the stored properties.
 */
package app.button;

import androidx.databinding.Observable;

import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;
import app.viewmodel2.Transaction2;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import annotations.BooleanValueReader;
import annotations.EnumValueReader;
import util.MapBuilder;
import scratch.binding.ScratchObservableBridge;

import java.util.Map;

public class Image implements ImageSource {

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private final Image image;
            private final Transaction2 transaction;

            Builder() {
                image = new Image();
                transaction = image.getPropertyBag();
            }

            /**
             * Defaults join the same batch as the chosen values, and applyDefaults fills only keys
             * the transaction reads back as null.
             */
            public Image build() {
                image.applyDefaults(transaction);
                transaction.apply();
                return image;
            }

            public Builder imageName(String imageName) {
                transaction.put(ImageItemProperties.imageName, imageName);
                return this;
            }

            public Builder imageResource(Tag imageResource) {
                transaction.put(ImageItemProperties.imageResource, imageResource);
                return this;
            }

            public Builder imageSize(IconSize imageSize) {
                transaction.put(ImageItemProperties.imageSize, imageSize);
                return this;
            }

            /**
             * Takes a primitive, so a call here always stores a value; only a builder that never
             * calls it gets the FALSE default.
             */
            public Builder isDark(boolean isDark) {
                transaction.put(ImageItemProperties.isDark, isDark);
                return this;
            }

            /**
             * Passing null leaves the key reading null, so build stores FALSE.
             */
            public Builder hidden(Boolean isHidden) {
                transaction.put(ImageItemProperties.isHidden, isHidden);
                return this;
            }

            /**
             * Alias that writes the same placeHolderResource key.
             */
            public Builder placeholder(Tag placeHolderResource) {
                return placeHolderResource(placeHolderResource);
            }

            public Builder placeHolderResource(Tag placeHolderResource) {
                transaction.put(ImageItemProperties.placeHolderResource, placeHolderResource);
                return this;
            }

            public Builder showBackground(Boolean showBackground) {
                transaction.put(ImageItemProperties.showBackground, showBackground);
                return this;
            }

            public Builder type(ImageType type) {
                transaction.put(ImageItemProperties.type, type);
                return this;
            }

            public Builder url(String url) {
                transaction.put(ImageItemProperties.url, url);
                return this;
            }

        }

        /**
         * The single store behind every getter, setter, transaction, observer and equality check
         * of this image.
         */
        private final CallbackViewModel properties = new CallbackViewModel();
        /**
         * Must stay after properties, since getObservable reads that field during initialisation;
         * in the other order it would throw NullPointerException.
         */
        private ScratchObservableBridge callbacks = new ScratchObservableBridge(this, getObservable());


        /**
         * Package-private, so outside code builds images through builder().
         */
        Image() {
        }

        public Object getProperty(FieldKey key) {
            return properties.getProperty(key);
        }

        public SCRATCHObservable getObservable() {
            return properties.getObservable();
        }

        public void setProperty(FieldKey key, Object value) {
            properties.setProperty(key, value);
        }

        @Override
        public final void bind() {
            properties.bind();
        }

        @Override
        public boolean isDark() {
            // The cast result is unboxed to boolean, so a null under this key throws
            // NullPointerException here; built images get FALSE, but setProperty can still write
            // null.
            return (Boolean) getProperty(ImageItemProperties.isDark);
        }

        /**
         * Each call returns a new transaction from the model, and its changes are committed by
         * apply.
         */
        public synchronized Transaction2 getPropertyBag() {
            return properties.newTransaction();
        }

        public void setImageName(String imageName) {
            setProperty(ImageItemProperties.imageName, imageName);
        }

        @Override
        public Tag getImageResource() {
            return (Tag) getProperty(ImageItemProperties.imageResource);
        }

        @Override
        public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
            callbacks.addOnPropertyChangedCallback(callback);
        }

        @Override
        public SCRATCHObservable observe(FieldKey key) {
            return properties.observe(key);
        }

        /**
         * Shares this object's lock with getPropertyBag, so the two never run at once on one
         * image.
         */
        @Override
        public synchronized void cancel() {
            properties.cancel();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Image)) {
                return false;
            }
            Image other = (Image) o;
            // Equality rests on the property models alone; two images with the same stored values
            // are equal whatever callbacks they carry.
            return properties.equals(other.properties);
        }

        public void setImageResource(Tag imageResource) {
            setProperty(ImageItemProperties.imageResource, imageResource);
        }

        @Override
        public Tag getPlaceHolderResource() {
            return (Tag) getProperty(ImageItemProperties.placeHolderResource);
        }

        /**
         * Boxes the primitive and delegates, so both hidden setters write one key.
         */
        public void setHidden(boolean isHidden) {
            setIsHidden(isHidden);
        }

        public void setIsHidden(Boolean isHidden) {
            setProperty(ImageItemProperties.isHidden, isHidden);
        }

        @Override
        public ImageType getType() {
            // Type, URL, name and the two resources have no default, so on a built image they hold
            // only what was set.
            return (ImageType) getProperty(ImageItemProperties.type);
        }

        @Override
        public String getUrl() {
            return (String) getProperty(ImageItemProperties.url);
        }

        @Override
        public int hashCode() {
            return properties.hashCode();
        }

        // Puts a default value for each property the transaction leaves unset.
        public void applyDefaults(Transaction2 transaction) {
            // Defaults are isDark FALSE (read as boolean.class), imageSize DEFAULT and isHidden
            // FALSE; each value is wrapped in a one-entry map under "value" and turned into the
            // typed value by a reader.
            NamedFieldKey isDark = ImageItemProperties.isDark;
            if (transaction.get(isDark) == null) {
                Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
                transaction.put(isDark, new BooleanValueReader().read(boolean.class, map));
            }
            NamedFieldKey imageSize = ImageItemProperties.imageSize;
            if (transaction.get(imageSize) == null) {
                Map map = MapBuilder.create().put("value", "DEFAULT").build();
                // The size default is given by its constant name and parsed by EnumValueReader,
                // then cast to IconSize before it is stored.
                transaction.put(imageSize, (IconSize) new EnumValueReader().read(IconSize.class, map));
            }
            NamedFieldKey isHidden = ImageItemProperties.isHidden;
            if (transaction.get(isHidden) == null) {
                Map map = MapBuilder.create().put("value", Boolean.FALSE).build();
                transaction.put(isHidden, new BooleanValueReader().read(Boolean.class, map));
            }
        }

        @Override
        public final void unbind() {
            properties.unbind();
        }

        @Override
        public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
            callbacks.removeOnPropertyChangedCallback(callback);
        }

        @Override
        public Boolean isHidden() {
            return (Boolean) getProperty(ImageItemProperties.isHidden);
        }

        @Override
        public String getImageName() {
            return (String) getProperty(ImageItemProperties.imageName);
        }

        public void setType(ImageType type) {
            setProperty(ImageItemProperties.type, type);
        }

        public void setUrl(String url) {
            setProperty(ImageItemProperties.url, url);
        }
    }
