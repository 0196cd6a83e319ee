/*
 * Runs one of several deferred calls, chosen by kind, on whatever thread executes it, and casts
 * the three untyped slots differently in each branch. Kind 0 attaches server-side verification
 * options to a Tencent reward video and starts its load. Kind 1 shows a TT reward video and
 * reports a show failure through AdUtils once per loader. Kind 5 posts a JSON config request over
 * the SDK network, stores the returned config on success and hands the outcome to the
 * environment's handlers. Kinds 2 to 4, and every other value, forward the slots to static
 * helpers.
 */
package com.google.rewardad2;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.ad.AdUtils;
import com.google.adapi.AdContext;
import com.google.adevent.AdEvent;
import com.google.apollo.ApolloEnv;
import com.google.apollo.ApolloHostConfig;
import com.google.apollo.MarkerInterface;
import com.google.callback.CallbackTask;
import com.google.task.CallbackDispatcher;
import com.google.ttads.RewardVideoLoader;
import com.google.ttads.TTAdProvider;
import com.qiyukf.nimlib.g.g;
import com.qiyukf.nimlib.m.f;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.protocol.resolver.JsonResolver;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.foundation.internal.F;
import com.tencent.gaya.foundation.internal.n;
import com.tencent.gaya.foundation.internal.o;
import com.tencent.gaya.foundation.internal.p;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.mapsdk.internal.ca;

import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

// kind selects which deferred call run() performs on the three stored arguments
public final class AdTask implements Runnable {
   /**
    * Values 0 through 5 pick their own branch in run(); any other value, including a negative one,
    * falls to the default branch.
    */
   public final int kind;
   /**
    * The slots have no fixed types, and each branch casts them its own way. A slot holding the
    * wrong type fails with a ClassCastException only when run() executes, not when the task is
    * built.
    */
   public final Object target;
   public final Object owner;
   public final Object extra;

   public AdTask(int kind, Object target, Object owner, Object extra) {
      super();
      this.kind = kind;
      this.target = target;
      this.owner = owner;
      this.extra = extra;
   }

   /**
    * Stores the slots exactly as the Object overload does. A String target suits kinds 0, 2, 3 and
    * 4 and the default branch, which all cast target to String; kind 5 casts it to F instead.
    */
   public AdTask(int kind, String target, Object owner, Object extra) {
      super();
      this.kind = kind;
      this.owner = owner;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Always builds a kind 1 task. The ad goes in extra and the context in owner, which is the
    * order case 1 reads them back in.
    */
   public AdTask(RewardVideoLoader loader, TTRewardVideoAd ad, AdContext adContext) {
      super();
      this.kind = 1;
      this.target = loader;
      this.extra = ad;
      this.owner = adContext;
   }

   @Override
   public final void run() {
      int methodId = this.kind;

      switch(methodId) {
         case 0:
            String customData = (String)this.target;
            AdContext adContext = (AdContext)this.owner;
            RewardVideoAD rewardAd = (RewardVideoAD)this.extra;
            // The caller's custom data always goes into the options. The user id is added only
            // when it is non-null and not blank, so an empty or whitespace-only id is never set.
            ServerSideVerificationOptions.Builder builder = (new ServerSideVerificationOptions.Builder()).setCustomData(customData);
            String userId = adContext.userId;
            if(userId != null && !StringsKt.isBlank(userId)) {
               builder.setUserId(userId);
            }
            rewardAd.setServerSideVerificationOptions(builder.build());
            rewardAd.loadAD();
            break;
         case 1:
            RewardVideoLoader loader = (RewardVideoLoader)this.target;
            TTRewardVideoAd ttAd = (TTRewardVideoAd)this.extra;
            AdContext showContext = (AdContext)this.owner;
            // When the loader's cached flag is set, nothing is shown and the task just ends.
            if(!loader.cached) {
               try {
                  // Any Throwable from showing is caught here, so a failed show never escapes
                  // run() on the executing thread.
                  ttAd.showRewardVideoAd(showContext.getActivity());
               } catch (Throwable error) {
                  Log.e("TTAd", "showRewardVideoAd exception", error);
                  // The error handling is one-shot per loader: later show failures are only logged.
                  if(!loader.errorReported) {
                     AdUtils.handleVideoError(TTAdProvider.instance, showContext);
                     loader.errorReported = true;
                  }
               }
            }
            break;
         case 2:
            com.qiyukf.nimlib.g.a_2.c((Context)this.owner, (String)this.target, (g)this.extra);
            break;
         case 3:
            f.c((f)this.owner, (String)this.target, (String)this.extra);
            break;
         case 4:
            com.qiyukf.nimlib.push.net.lbs.a_2.b((String)this.target, (Boolean[])this.owner, (com.qiyukf.nimlib.push.net.lbs.a_2.a_3)this.extra);
            break;
         case 5:
            F syncer = (F)this.target;
            SDKCloudControl.InitParams initParams = (SDKCloudControl.InitParams)this.owner;
            MarkerInterface listener = (MarkerInterface)this.extra;
            // Gray parameters for the request: guid and platform form the base map, and the init
            // params' extendParam travels beside it.
            HashMap<String, String> grayBase = new HashMap<>();
            grayBase.put("guid", initParams.guid);
            grayBase.put("platform", initParams.platform);
            n grayParams = new n();
            grayParams.a = grayBase;
            grayParams.b = initParams.extendParam;
            o request = new o();
            request.b = grayParams;
            ApolloEnv env = syncer.a;
            // The currently stored config is read here and goes into the body's top-level extend
            // field.
            request.c = env.configStore().currentConfig();
            ApolloHostConfig hostConfig = env.hostConfig();
            String url = new StringBuilder("https://").append(hostConfig.host).append("/api/v1/1d8fb24/get-diff-config").toString();
            String postData = null;

            try {
               JSONObject body = new JSONObject();
               n gray = request.b;
               // grayParams was just given a non-null base map, so the gray object is always added
               // here. The body ends up shaped like
               // {gray:{base:{guid,platform},extend:{...}},extend:<current config>}.
               if(gray != null && gray.a != null) {
                  JSONObject grayJson = new JSONObject();
                  grayJson.put("base", (new JSONObject(request.b.a)));
                  grayJson.put("extend", (new JSONObject(request.b.b)));
                  body.put("gray", grayJson);
               }

               body.put("extend", request.c);
               postData = body.toString();
            } catch (JSONException jsonError) {
               jsonError.printStackTrace();
            }

            com.tencent.gaya.foundation.internal.c_2.a("apollo-ApolloService", "request url:" + url + " postData:" + postData);
            byte[] postBytes = postData.getBytes(Charset.defaultCharset());
            SDKNetwork network = hostConfig.config.sdkContext().getComponent(SDKNetwork.class);
            // The request is a POST with a JSON content type and a 120000 ms (two-minute) timeout.
            // Its response is then parsed into the p model through JsonResolver.
            NetResponse response = network.doRequest(network.newBuilder().url(url).postData(postBytes).header("Content-Type", "application/json").timeOut(120000).netMethod(NetRequest.NetMethod.POST).build());
            JsonResolver.JsonNetResponse jsonResponse = new JsonResolver.JsonNetResponse<>(response, p.class);
            p result;
            // Three client-side codes tell failures apart. -90001 means a response was available
            // but parsed to no model, -90002 means the data body carries an exception, and -90003
            // covers every other unavailable response.
            if(jsonResponse.available()) {
               com.tencent.gaya.foundation.internal.c_2.a("apollo-ApolloService", "response statusCode:" + jsonResponse.getStatusCode() + " json:" + jsonResponse.getJson());
               result = (p)jsonResponse.getModel();
               if(result == null) {
                  result = new p(-90001, "client error. resp is null");
               }
            } else {
               NetResponse.RawDataBody dataBody = jsonResponse.getDataBody();
               Exception failure;
               if(dataBody != null && (failure = dataBody.exception()) != null) {
                  result = new p(-90002, "client error. exception:" + failure.toString());
               } else {
                  result = new p(-90003, "client error. unknown reason");
               }
            }

            // A zero a field counts as success. The returned config is saved before the
            // notification is posted to the worker handler, so code run by that notification reads
            // the saved config. Failure results go to the callback handler only when a listener
            // exists.
            if(result.a == 0) {
               env.configStore().save(result.c);
               CallbackTask notifyTask = new CallbackTask(15, listener);
               syncer.a.handlers().workerHandler.post(new CallbackDispatcher(23, syncer, notifyTask));
            } else if(listener != null) {
               env.handlers().callbackHandler.post(new CallbackDispatcher(22, listener, result));
            }
            break;
         default:
            // Reached by every kind outside 0 to 5.
            ca.f((ca)this.owner, (String)this.target, (Streams.Callback)this.extra);
      }

   }
}
