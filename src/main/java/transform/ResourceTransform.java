/*
 * Declares the single operation of mapping one response to another under given options.
 */
package transform;

import options.VoicePrintResetCallback;

import resource.Response;

public interface ResourceTransform {
    /**
     * 将资源进行转换
     */
    Response transform(Response resource, VoicePrintResetCallback options);
}
