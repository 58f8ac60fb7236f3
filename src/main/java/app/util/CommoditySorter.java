/*
 * Reorders a category's commodity list in place and records the chosen order on the category
 * through setHeaderSort. sortCategory maps codes 1, 2 and 3 to sales descending, price ascending
 * and price descending, and each sorter stores the same code it is dispatched from.
 */
package app.util;

import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.SecondCategory;

import java.util.Collections;
import java.util.Comparator;

public class CommoditySorter {

    public static void sortCategory(SecondCategory category, int sort) {
        // Any other code leaves the list and the stored header sort unchanged.
        switch (sort) {
            case 1:
                sortBySales(category);
                break;
            case 2:
                sortByPriceAsc(category);
                break;
            case 3:
                sortByPriceDesc(category);
                break;
        }
    }

    public static void sortByPriceDesc(SecondCategory category) {
        // Collections.sort is stable, so commodities with equal prices keep their previous
        // relative order.
        Collections.sort(category.getCommodityList(), new Comparator<CategoryCommodity>() {
            @Override
            public int compare(CategoryCommodity commodity1, CategoryCommodity commodity2) {
                if (commodity1.getPrice() > commodity2.getPrice()) {
                    return -1;
                } else if (commodity1.getPrice() == commodity2.getPrice()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        category.setHeaderSort(3);
    }

    public static void sortByPriceAsc(SecondCategory category) {
        Collections.sort(category.getCommodityList(), new Comparator<CategoryCommodity>() {
            @Override
            public int compare(CategoryCommodity commodity1, CategoryCommodity commodity2) {
                // The arguments are compared in reverse, so the lower price returns -1 and sorts
                // first.
                if (commodity2.getPrice() > commodity1.getPrice()) {
                    return -1;
                } else if (commodity2.getPrice() == commodity1.getPrice()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        category.setHeaderSort(2);
    }

    public static void sortBySales(SecondCategory category) {
        Collections.sort(category.getCommodityList(), new Comparator<CategoryCommodity>() {
            @Override
            public int compare(CategoryCommodity commodity1, CategoryCommodity commodity2) {
                // Subtracting the first volume from the second puts higher sales first: volumes 5
                // and 9 give 4, so the second item moves ahead.
                return commodity2.getSalesVolume() - commodity1.getSalesVolume();
            }
        });

        category.setHeaderSort(1);
    }
}
