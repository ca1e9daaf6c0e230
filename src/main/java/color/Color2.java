package color;

/** A colour value of a view model, as an ARGB int. */
public interface Color2 {
    int getIntValue();
}
