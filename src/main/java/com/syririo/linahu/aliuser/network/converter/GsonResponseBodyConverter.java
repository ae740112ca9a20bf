/*
 * Unwraps the server's envelope before Gson decodes it. A nonzero code is thrown as an
 * ApiException carrying that code and message. On success, an empty data field is replaced by an
 * empty object, and the whole envelope is then decoded with the adapter for T.
 */
package com.syririo.linahu.aliuser.network.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.util.GsonHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // string() reads the entire body into memory, so the body can be closed at once and
        // everything after this works on the string alone.
        String json = value.string();
        value.close();
        JsonObject jsonObject = GsonHelper.parseJsonObject(json);
        // Any code other than 0 is treated as an error; for example, {"code":5,"msg":"x"} throws
        // ApiException(5, "x"). When msg is missing, a default message is added first so
        // getAsString below has a value to read.
        if (jsonObject.get("code").getAsInt() != 0) {
            if (jsonObject.get("msg") == null) {
                jsonObject.addProperty("msg", "出错啦");
            }
            throw new ApiException(jsonObject.get("code").getAsInt(),jsonObject.get("msg").getAsString());
        }else {
            // 空的 data 换成空对象
            if (jsonObject.get("data") == null || jsonObject.get("data").isJsonNull()
                    || (jsonObject.get("data").isJsonPrimitive() && "null".equals(jsonObject.get("data").getAsString())))
                jsonObject.add("data",new JsonObject());
            // Besides a missing or JSON-null data, a data that is the string "null" is also
            // replaced with {}. The full envelope, not just data, is re-serialized and decoded, so
            // T is expected to be the envelope type itself, such as Response<T> in
            // ResponseTransformer.
            return adapter.fromJson(jsonObject.toString());
        }
    }
}
