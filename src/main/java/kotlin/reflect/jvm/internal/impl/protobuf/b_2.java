/*
 * Parser base that adds delimited parsing and whole-stream parsing around an abstract b step. It
 * rejects any result whose isInitialized is false. c reads one length-prefixed message through h,
 * and a parses the rest of the stream through i. Both pass the result through d, which throws with
 * the partial message attached.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.IOException;
import java.io.InputStream;
import parsing.Parser;

public abstract class b_2 implements Parser {
  private UninitializedMessageException e(MessageLite message) {
    // Messages built on a_2 create the exception through their own method; others get a plain
    // UninitializedMessageException.
    if (message instanceof a_2) {
      return ((a_2)message).newUninitializedMessageException();
    } else {
      return new UninitializedMessageException(message);
    }
  }

  // Fails when the parsed message lacks required fields.
  private MessageLite d(MessageLite message)
      throws InvalidProtocolBufferException {
    // A null message passes through, so c returns null when h finds the stream already at its end.
    if (message != null && !message.isInitialized()) {
      throw e(message).asInvalidProtocolBufferException()
        .setUnfinishedMessage(message);
    }
    return message;
  }

  private static final ExtensionRegistryLite a =
      ExtensionRegistryLite.c();

  @Override
  public MessageLite c(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return d(h(input, extensionRegistry));
  }

  @Override
  public MessageLite a(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return d(i(input, extensionRegistry));
  }

  // Reads a varint length prefix, then parses a message from exactly that many bytes.
  public MessageLite h(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    int size;
    try {
      int firstByte = input.read();
      // End of stream before any prefix byte gives null rather than an error, separating "no more
      // messages" from a malformed one.
      if (firstByte == -1) {
        return null;
      }
      size = CodedInputStream.readRawVarint32(firstByte, input);
    } catch (IOException e) {
      // An IOException while reading the prefix is rethrown as InvalidProtocolBufferException with
      // the same message.
      throw new InvalidProtocolBufferException(e.getMessage());
    }
    // Example: a prefix of 12 lets the parse see at most 12 bytes, so the next message's bytes
    // stay unread in input.
    InputStream limitedInput = new a_2.a_3.a_4(input, size);
    return i(limitedInput, extensionRegistry);
  }

  public MessageLite i(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    CodedInputStream codedInput = CodedInputStream.newInstance(input);
    MessageLite message = (MessageLite) b(codedInput, extensionRegistry);
    try {
      // If this check throws, the exception carries the message already built by b.
      codedInput.a(0);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(message);
    }
    return message;
  }
}
