package app.consent.form;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** The type of a stored list of ad unit ids, for JsonUtils.fromJson. */
public class StringListType {
    public final Type type = new TypeToken<ArrayList<String>>() {
    }.getType();
}
