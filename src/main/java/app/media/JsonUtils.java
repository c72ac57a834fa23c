package app.media;

import app.json.JsonFormatException;
import app.json.JsonMapper;

public abstract class JsonUtils {
    public static JsonMapper gson = new JsonMapper();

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

    public static Object fromJson(String json, Class clazz){
        if(gson != null){
            try{
                return gson.fromJson(json,clazz);
            }catch (JsonFormatException e){
                e.printStackTrace();
            }
        }
        return null;
    }

}
