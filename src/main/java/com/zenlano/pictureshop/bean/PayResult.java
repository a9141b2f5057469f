/*
 * Copies two entries out of the raw map at construction; a missing key leaves its field null, and
 * later changes to the map are not seen.
 */
package com.zenlano.pictureshop.bean;

import java.util.Map;

/**
 * Result map of Alipay's payV2: resultStatus ("9000" when paid) and result.
 */
public class PayResult {
    public String resultStatus;
    public String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
