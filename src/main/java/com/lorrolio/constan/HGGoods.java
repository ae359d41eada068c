package com.lorrolio.constan;

/**
 * A goods item sold in the game, looked up by its id in the goods table.
 */
public class HGGoods {
    // id, price in fen, name, English name, detail
    private static final String[][] GOODS = {
            {"6", "600", "经验加倍", "DoubleExp", "获得双倍经验奖励"},
    };

    private String[] goods;

    public HGGoods(int goodsId) {
        for (String[] row : GOODS) {
            if (row[0].equals(String.valueOf(goodsId))) {
                goods = row;
            }
        }
        if (goods == null) {
            throw new IllegalArgumentException("unknown goods: " + goodsId);
        }
    }

    public int getGoodsPrice() {
        return Integer.parseInt(goods[1]);
    }

    public String getGoodsName() {
        return goods[2];
    }

    public String getGoodsEnName() {
        return goods[3];
    }

    public String getGoodsDeatil() {
        return goods[4];
    }
}
