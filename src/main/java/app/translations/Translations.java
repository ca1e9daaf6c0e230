/*
 * A model holding one translation map, filled by TranslationsFactory and checked by validate.
 * validate throws SCRATCHModelNullFieldException when the map is null. Equality and hash depend
 * only on the map.
 */
package app.translations;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.StringUtils;

public class Translations implements TranslationsModel {
    Map map;

    Translations() {
    }

    @Override
    public Map getMap() {
        return map;
    }

    public Translations self() {
        return this;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    /**
     * Gathers every null required field and reports them all in one exception; here map is the
     * only one.
     */
    public TranslationsModel validate() {
        List nullFieldNames = new ArrayList();
        if (getMap() == null) {
            nullFieldNames.add("map");
        }
        if (!nullFieldNames.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + StringUtils.join(nullFieldNames, ", "));
        }
        return this.self();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() comparison means a subclass instance is never equal to a Translations.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TranslationsModel other = (TranslationsModel) o;
        if (getMap() != null ? !getMap().equals(other.getMap()) : other.getMap() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null map hashes to 0, which matches equals treating two null maps as equal.
        return getMap() != null ? getMap().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Translations{map=" + map + "}";
    }
}
