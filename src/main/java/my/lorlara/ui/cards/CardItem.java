package my.lorlara.ui.cards;

/**
 * Pairs a card title with the name of its audio file in the app assets.
 */
public final class CardItem {
    public CardItem(String fileName, String title) {
        this.fileName = fileName;
        this.title = title;
    }

    final String fileName;
    final String title;
}
