package app.events2;

public interface Mapper {

   /**
    * LatestValueMapper implements this and may return fallback() instead of a combined value.
    */
   Object apply(Object inputValue);
}
