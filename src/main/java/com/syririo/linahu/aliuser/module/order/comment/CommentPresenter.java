/*
 * Contract for loading an order's comment entries and submitting evaluations, with results
 * reported to a CommentView.
 */
package com.syririo.linahu.aliuser.module.order.comment;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

import java.util.HashMap;

interface CommentPresenter extends BasePresenter<CommentView> {

    void loadComments(HashMap<String,Long> param);

    void submitComment(JsonObject param);
}
