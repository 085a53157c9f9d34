package unnamed;

/**
 * Base of ServerSender; the sender keeps all its state itself.
 */
public abstract class MessageSenderBase {
}
