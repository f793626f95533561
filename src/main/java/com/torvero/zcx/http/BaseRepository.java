package com.torvero.zcx.http;

import com.torvero.zcx.bean.BaseEntity;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 仓库基类：transform 在 io 线程请求，把 BaseEntity 拆成 data 或异常，结果回到主线程。
 * <p>
 * BaseEntity.status 的约定（后端替身使用同一套值）：
 * <ul>
 * <li>1  成功 → data（data 为 null 时发一个空 Map，RxJava 不允许发 null）</li>
 * <li>99 余额不足 → DefaultErrorException("99")（订阅者弹出充值对话框）</li>
 * <li>-1 未登录 / 登录失效 → LoginException(msg)</li>
 * <li>-2 需要付费 → ChargeException(msg)</li>
 * <li>其他（一般为 0）失败 → DefaultErrorException(msg)</li>
 * </ul>
 */
public class BaseRepository {
    public static final int STATUS_OK = 1;
    public static final int STATUS_FAIL = 0;
    public static final int STATUS_NO_BALANCE = 99;
    public static final int STATUS_NOT_LOGIN = -1;
    public static final int STATUS_NEED_CHARGE = -2;

    protected <T> Observable<T> transform(Observable<BaseEntity<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .map(BaseRepository::<T>unwrap)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 按 status 取出 data 或抛出对应异常 */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(BaseEntity<T> entity) {
        if (entity == null) {
            throw new DefaultErrorException("服务器无响应");
        }
        String msg = entity.msg == null || entity.msg.isEmpty() ? "请求失败(" + entity.status + ")" : entity.msg;
        switch (entity.status) {
            case STATUS_OK:
                return entity.data != null ? entity.data : (T) new HashMap<String, Object>();
            case STATUS_NO_BALANCE:
                throw new DefaultErrorException("99");
            case STATUS_NOT_LOGIN:
                throw new LoginException(msg);
            case STATUS_NEED_CHARGE:
                throw new ChargeException(msg);
            default:
                throw new DefaultErrorException(msg);
        }
    }
}
