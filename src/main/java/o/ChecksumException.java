/*
 * Exception for a received message that fails its CRC check, naming that message's id.
 */
package o;

import app.BaseException;
import protocol.ReceivedMessage;

public final class ChecksumException extends BaseException
{
  public ChecksumException(ReceivedMessage message)
  {
    super(new StringBuilder("CRC Checksum invalid for message ").append(message.messageId).toString(), null);
  }
}
