/*
 * Backend product catalogue; CorePaymentManager caches one instance and maps its products to the
 * strings it queries the store with.
 */
package com.dranolio.gym.payment;

import java.util.List;

public class ProductsResponse {

    public List<Product> products;

    public static class Product {
        public String id;
        public String country;
        public String type;
        public boolean subscription;
        public String interval;
        public String platform;
    }
}
