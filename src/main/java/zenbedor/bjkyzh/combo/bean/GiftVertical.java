package zenbedor.bjkyzh.combo.bean;

/**
 * A gift in a list of gifts (gift centre, search, related gifts): the same gift as {@link Lb}.
 */
public class GiftVertical extends Lb {
}
