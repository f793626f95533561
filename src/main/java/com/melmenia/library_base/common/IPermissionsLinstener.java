/*
 * Reports a permission request result: success, or the denied entries as strings.
 */
package com.melmenia.library_base.common;

import java.util.List;

/**
 * 权限结果回调
 */

public interface IPermissionsLinstener {
     void permissionSuccess() ;

     void permissionDenied(List<String> list);
}
