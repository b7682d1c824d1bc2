// Replacement for the com.svkj.basemvvm MVVM library (not served here): the base of the app's
// view models. Its requests to open a screen, close its own or show a toast are carried out by
// the MvvmActivity or MvvmFragment that shows it.
package com.svkj.basemvvm.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class BaseViewModel extends AndroidViewModel {
    public final UiChange uiChange = new UiChange();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void startActivity(Class<?> activityClass, Bundle extras) {
        Intent intent = new Intent(getApplication(), activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        uiChange.startActivityEvent.setValue(intent);
    }

    public void finish() {
        uiChange.finishEvent.setValue(true);
    }

    /** Requests from the view model to the screen; each value is handled once, then cleared. */
    public static class UiChange {
        public final MutableLiveData<String> toastEvent = new MutableLiveData<>();
        public final MutableLiveData<Intent> startActivityEvent = new MutableLiveData<>();
        public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();

        /** Lets host carry out these requests while owner is active. */
        void observe(LifecycleOwner owner, final Activity host) {
            handle(owner, toastEvent, message -> Toast.makeText(host, message, Toast.LENGTH_SHORT).show());
            handle(owner, startActivityEvent, host::startActivity);
            handle(owner, finishEvent, finish -> host.finish());
        }

        private static <T> void handle(LifecycleOwner owner, final MutableLiveData<T> event, final Observer<T> action) {
            event.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(T value) {
                    if (value != null) {
                        event.setValue(null);
                        action.onChanged(value);
                    }
                }
            });
        }
    }
}
