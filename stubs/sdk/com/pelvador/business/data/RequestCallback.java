// Stand-in for the Pelvador live SDK's com.pelvador.business.data.RequestCallback: the answer to a request to the live server.
package com.pelvador.business.data;

public interface RequestCallback {
    void onSuccess();

    void onError(int errorCode, String msg);
}
