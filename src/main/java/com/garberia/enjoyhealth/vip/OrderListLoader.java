/*
 * Loads one page of the member's sale orders from GetSaleOrdersByMemberId and turns the JSON into
 * VipOrder objects, each with its own Product list. The member id and client key come from the
 * activity's config, while count and page are sent as given. Results go back through
 * sendUiMessage: 0 with the list on success, 2000 for an empty page or a parse error, and 1008
 * when the call returned null. Otherwise the server's err_code and msg are sent.
 */
package com.garberia.enjoyhealth.vip;

import com.garberia.util.entity.vip.Product;
import com.garberia.util.entity.vip.VipOrder;
import com.garberia.util.net.WebServiceCaller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderListLoader implements Runnable {
    
    OrderListLoader(VipMyOrderListActivity activity, int count, int page) {
        this.activity = activity;
        this.count = count;
        this.page = page;
    }

    @Override
    public final void run() {


        HashMap httpMap = new HashMap();
        httpMap.put("memberId", activity.config.getMemberId());
        httpMap.put("clientKey", activity.config.getClientKey());
        httpMap.put("count", count);
        httpMap.put("page", page);
        

        String resultStr = WebServiceCaller.callWebService(
                "GetSaleOrdersByMemberId", httpMap);

        if (resultStr != null) {
            System.out.println("resultStr =" + resultStr);
            try {
                JSONObject responseJson = new JSONObject(resultStr);
                int ret = responseJson.getInt("ret");
                int errCode = responseJson.getInt("err_code");
                String msg = responseJson.getString("msg");


                // Both codes must be 0 before the data is parsed. If they are not, err_code itself
                // is sent as the message code, along with msg.
                if (errCode == 0 && ret == 0) {
                    JSONObject dataJson = responseJson.getJSONObject("data");
                    // totalCount is set before any order is parsed, so it keeps the new value
                    // even if a later order fails to parse.
                    activity.totalCount = dataJson.getInt("total_number");
                    // getJSONArray throws when orders is absent. That lands in the catch and sends
                    // 2000 with no text, unlike the empty case, which sends msg.
                    JSONArray orderArray = dataJson.getJSONArray("orders");
                    if (orderArray != null && orderArray.length() > 0) {
                        List<VipOrder> orderList = new ArrayList<VipOrder>();
                        // Every field read below is required. One missing or mistyped value in any
                        // order throws and drops the whole page, not just that order.
                        for (int i = 0; i < orderArray.length(); i++) {
                            JSONObject orderJson = orderArray.getJSONObject(i);
                            VipOrder orderDetail = new VipOrder();
                            orderDetail.setId(orderJson.getInt("id"));
                            orderDetail.setStatus(orderJson.getInt("status"));
                            orderDetail.setPrice(orderJson.getInt("price"));
                            orderDetail.setCreated_date(orderJson.getString("created_date"));
                            orderDetail.setPayment_date(orderJson.getString("payment_date"));
                            orderDetail.setDelivery_date(orderJson.getString("delivery_date"));
                            orderDetail.setCompleted_date(orderJson.getString("completed_date"));
                            orderDetail.setFullname(orderJson.getString("fullname"));
                            orderDetail.setMobile(orderJson.getString("mobile"));
                            orderDetail.setPhone(orderJson.getString("phone"));
                            orderDetail.setReferrer(orderJson.getString("referrer"));
                            orderDetail.setProvince_id(orderJson.getString("province_id"));
                            orderDetail.setCity_id(orderJson.getString("city_id"));
                            orderDetail.setArea_id(orderJson.getString("area_id"));
                            orderDetail.setTown_id(orderJson.getString("town_id"));
                            orderDetail.setStreet(orderJson.getString("street"));
                            orderDetail.setPostcode(orderJson.getString("postcode"));
                            //products
                            JSONArray productArray = orderJson.getJSONArray("products");
                            // Each order needs a products array. An empty one gives the order an
                            // empty product list rather than null.
                            List<Product> productList = new ArrayList<Product>();
                            for (int j = 0; j < productArray.length(); j++) {
                                JSONObject productJson = productArray.getJSONObject(j);
                                Product product = new Product();
                                product.setOrder_id(productJson.getInt("order_id"));
                                product.setProduct_id(productJson.getInt("product_id"));
                                product.setProduct_name(productJson.getString("product_name"));
                                product.setProduct_price(productJson.getInt("product_price"));
                                product.setQuantity(productJson.getInt("quantity"));
                                product.setDiscount(productJson.getInt("discount"));

                                productList.add(product);
                            }

                            orderDetail.setProducts(productList);
                            orderList.add(orderDetail);
                        }
                        // The list is sent only after every order has parsed, so the receiver
                        // never gets a partial page.
                        activity.sendUiMessage(0, orderList);
                    } else {
                        activity.sendUiMessage(2000, msg);
                    }
                } else {
                    activity.sendUiMessage(errCode, msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // JSON failures report 2000 with a null payload: the same code as an empty page,
                // but without the server text.
                activity.sendUiMessage(2000, null);
            }
        } else {
            // A null response has no server text to read and is reported as 1008.
            activity.sendUiMessage(1008, null);
        }

    }

    final VipMyOrderListActivity activity;
    /**
     * Page size and page number, forwarded to the service as given.
     */
    private final int count;
    private final int page;

}
