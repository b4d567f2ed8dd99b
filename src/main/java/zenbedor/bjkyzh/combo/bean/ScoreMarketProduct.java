package zenbedor.bjkyzh.combo.bean;

/**
 * A product of the points-mall grid: the same goods as {@link Product}.
 */
public class ScoreMarketProduct extends Product {
}
