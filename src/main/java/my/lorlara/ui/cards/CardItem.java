package my.lorlara.ui.cards;

/**
 * Pairs a card title with the names of its audio file and its picture in the app assets.
 */
public final class CardItem {
    public CardItem(String fileName, String imageName, String title) {
        this.fileName = fileName;
        this.imageName = imageName;
        this.title = title;
    }

    final String fileName;
    final String imageName;
    final String title;
}
