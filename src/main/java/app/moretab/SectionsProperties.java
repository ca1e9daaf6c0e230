/*
 * Declares the single binding key for SectionList's sections, typed only as List, and passes the
 * one-element key list to DirtyTrackedModel so dirty tracking covers that field.
 */
package app.moretab;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

/**
 * Binding property fields of SectionList.
 *
 * @see SectionList
 */
public class SectionsProperties extends DirtyTrackedModel {
    public static final NamedFieldKey sections = new NamedFieldKey("sections", "getSections", "setSections", List.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
            Arrays.asList(sections));

    public SectionsProperties(SectionListImpl model, boolean dirty, boolean dirtyEnabled) {
        super(model, dirty, dirtyEnabled, propertyFields);
    }
}
