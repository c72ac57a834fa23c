/*
 * Wraps one shared Gson instance to turn objects into JSON text and back, returning null instead
 * of throwing.
 */
package app.media;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

public abstract class JsonUtils {
    public static Gson gson = new Gson();

    public static String toJson(Object object){
        if(gson != null){
            try{
                return gson.toJson(object);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null ;
    }

    /**
     * Only JsonSyntaxException is caught here, so other Gson errors still propagate, whereas
     * toJson catches every Exception.
     */
    public static Object fromJson(String json, Class clazz){
        if(gson != null){
            try{
                return gson.fromJson(json,clazz);
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
        return null;
    }

}
