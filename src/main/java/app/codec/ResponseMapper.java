package app.codec;

/** Turns a successful response into the operation's result value. */
public interface ResponseMapper {
    Object convert(HttpResponse response);
}
