package com.obvetor.hst.merchant.model;

import java.util.LinkedHashMap;

/**
 * Details of one shop assistant, kept field by field as the server sends them: the presenter only
 * hands them on to the view as JSON text (status 108).
 */
public class GShopAssistantDetailsModel extends LinkedHashMap<String, Object> {
}
