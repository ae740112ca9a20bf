/*
 * Actions the job-wanted form asks of its presenter: fetch the area list, and create or edit an
 * entry from JSON fields.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted.add;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface AddJobWantedPresenter extends BasePresenter<AddJobWantedContract> {

    void loadAreas();

    void publishJobWanted(JsonObject params);

    void updateJobWanted(JsonObject params);
}
