/*
 * A DialogFragment base whose hooks run in a fixed order: onLogicCreate wires the freshly inflated
 * view inside onCreateView, then fetchData runs in onViewCreated, so data loading can rely on
 * views that are already set up.
 */
package com.torverio.lamj.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * An untitled dialog with a transparent window background showing getContentId(); the subclass
 * wires the inflated view in onLogicCreate, then fetchData loads what it needs.
 */
public abstract class MyBaseDialog extends DialogFragment {

    protected abstract int getContentId();

    protected abstract void onLogicCreate(View view);

    protected abstract void fetchData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the style takes effect; theme 0 keeps
        // the default theme for that style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // dialog itself.
        View view = inflater.inflate(getContentId(), container, false);
        onLogicCreate(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window exist by then, which is not yet true
        // in onCreateView.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
