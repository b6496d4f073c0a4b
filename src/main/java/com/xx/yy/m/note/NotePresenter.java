/*
 * The presenter for the note screen. It only keeps the Api that Dagger supplies to its constructor
 * and declares no other behaviour.
 */
package com.xx.yy.m.note;

import com.xx.yy.http.Api;
import com.xx.yy.mvp.BasePresenterImpl;

import javax.inject.Inject;

public class NotePresenter extends BasePresenterImpl<NoteContract.View> implements NoteContract.Presenter{

    private Api api;

    @Inject
    public NotePresenter(Api api) {

        this.api = api;
    }
}
