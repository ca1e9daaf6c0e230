/*
 * Describes an image item's properties as nine keys, each pairing a property name with getter and
 * setter method names and a value type. The constructor passes every key, through one shared list,
 * to DirtyTrackedModel along with a record and dirty and read-only flags.
 */
package app.button;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Tag;
import scratch.binding.DirtyTrackedModel;

public class ImageItemProperties extends DirtyTrackedModel {
		
	/**
	 * Each key's arguments are the property name, getter name, setter name and value class, in
	 * that order.
	 */
	public static final NamedFieldKey type = new NamedFieldKey("type", "getType", "setType", ImageType.class);
	public static final NamedFieldKey imageResource = new NamedFieldKey("imageResource", "getImageResource", "setImageResource", Tag.class);
	public static final NamedFieldKey imageName = new NamedFieldKey("imageName", "getImageName", "setImageName", String.class);
	/**
	 * Boolean keys use the property name itself as the getter name rather than a get prefix.
	 */
	public static final NamedFieldKey isDark = new NamedFieldKey("isDark", "isDark", "setIsDark", Boolean.class);
	public static final NamedFieldKey imageSize = new NamedFieldKey("imageSize", "getImageSize", "setImageSize", IconSize.class);
	public static final NamedFieldKey url = new NamedFieldKey("url", "getUrl", "setUrl", String.class);
	public static final NamedFieldKey placeHolderResource = new NamedFieldKey("placeHolderResource", "getPlaceHolderResource", "setPlaceHolderResource", Tag.class);
	public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
	/**
	 * Unlike the other boolean keys, this getter name has no "is" prefix.
	 */
	public static final NamedFieldKey showBackground = new NamedFieldKey("showBackground", "showBackground", "setShowBackground", Boolean.class);
	

	// All property keys, handed to the base model in declaration order
	public static final List<? extends NamedFieldKey> propertyFields = 
			Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] {
					type, imageResource, imageName, 
					isDark, imageSize, url, placeHolderResource, isHidden, showBackground}));

	/**
	 * The record and both flags go to the base constructor unchanged, together with the static key
	 * list shared by all instances.
	 */
	public ImageItemProperties(Image record, boolean isDirty, boolean isReadOnly) {
		super(record, isDirty, isReadOnly, propertyFields);
	}

}
