package com.ixsanex.frame.logic;

import android.os.Message;

/**
 * What a Logic class is built with (a screen): each reply arrives as a Message whose what is the
 * request's tag and whose obj is the InfoResult.
 */
public interface LogicListener {
    void onSuccess(Message msg);

    void onFail(Message msg);
}
