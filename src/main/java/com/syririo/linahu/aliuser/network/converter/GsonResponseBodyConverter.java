package com.syririo.linahu.aliuser.network.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.util.GsonHelper;

import java.io.IOException;

import k.ResponseBody;

import n.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        String json = value.string();
        value.close();
        JsonObject jsonObject = GsonHelper.parseJsonObject(json);
        if (jsonObject.a("code").c() != 0) {
            if (jsonObject.a("msg") == null) {
                jsonObject.addProperty("msg", "出错啦");
            }
            throw new ApiException(jsonObject.a("code").c(),jsonObject.a("msg").h());
        }else {
            // 空的 data 换成空对象
            if (jsonObject.a("data").j()||jsonObject.a("data").equals("null"))
                jsonObject.add("data",new JsonObject());
            return adapter.fromJson(jsonObject.toString());
        }
    }
}
