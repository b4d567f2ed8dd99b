package zenbedor.bjkyzh.combo.bean;

/**
 * A gift in the gift centre's horizontal strips (猜你喜欢, 限时礼包): the same gift as {@link Lb}.
 */
public class GiftHorizontal extends Lb {
}
