package my.lorlara;

import java.util.Arrays;
import java.util.List;

import my.lorlara.ui.cards.CardItem;

/**
 * The cards: one giant machine each, with its sound and its picture in the assets.
 */
public final class Content {
    private Content() {
    }

    public static List<CardItem> createCards() {
        return Arrays.asList(
                new CardItem("cards/excavator.wav", "cards/excavator.png", "Excavator"),
                new CardItem("cards/bulldozer.wav", "cards/bulldozer.png", "Bulldozer"),
                new CardItem("cards/crane.wav", "cards/crane.png", "Crane"),
                new CardItem("cards/dump_truck.wav", "cards/dump_truck.png", "Dump truck"),
                new CardItem("cards/tractor.wav", "cards/tractor.png", "Tractor"));
    }
}
