package unnamed;

/**
 * One chat line: who said it ("" for the game itself) and what.
 */
final class ChatInfo {
    final String sender;
    final String text;

    /**
     * Both are kept as given; nothing here checks either one for null.
     */
    ChatInfo(String sender, String text) {
        this.sender = sender;
        this.text = text;
    }
}
