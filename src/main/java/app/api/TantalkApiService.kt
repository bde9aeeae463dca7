/*
 * Declares the app's backend HTTP endpoints as a Retrofit service interface, and Retrofit builds
 * the implementation at runtime from the annotations. Every method is a suspend function, so it
 * runs inside a coroutine. Each call returns one of three things: a decoded BaseResponse wrapper,
 * Unit when the reply body is ignored, or a raw Response<ResponseBody> for streamed speech,
 * exports, conversations and downloads. The endpoints cover system settings, vocabulary and custom
 * practice lists, login, OAuth and payment orders, notifications, text tools, reports, daily
 * sentence recordings, conversation scenes and event uploads. The interface holds no state, and
 * the base URL comes from the Retrofit instance that creates it.
 */
package app.api

import com.dorrinia.tantalk.model.ALIAppId
import com.dorrinia.tantalk.model.AiCallAuth
import com.dorrinia.tantalk.model.AlipayAppIdBody
import com.dorrinia.tantalk.model.AlipayOrderInfo
import com.dorrinia.tantalk.model.BaseResponse
import com.dorrinia.tantalk.model.Captcha
import com.dorrinia.tantalk.model.ChatSceneData
import com.dorrinia.tantalk.model.CheckInputTokensBody
import com.dorrinia.tantalk.model.CheckInputTokensResult
import com.dorrinia.tantalk.model.CheckVerificationCode
import com.dorrinia.tantalk.model.CheckVerificationCodeResult
import com.dorrinia.tantalk.model.CorrectionRecordResult
import com.dorrinia.tantalk.model.CreateConversationBody
import com.dorrinia.tantalk.model.CreateDiyPracticeBody
import com.dorrinia.tantalk.model.CreateDiyPracticeResult
import com.dorrinia.tantalk.model.CustomConversationBody
import com.dorrinia.tantalk.model.DailySentenceDetail
import com.dorrinia.tantalk.model.DailySentenceRecordsBean
import com.dorrinia.tantalk.model.DeleteDailySentenceRecordBody
import com.dorrinia.tantalk.model.DeleteSpokenReadingDataBody
import com.dorrinia.tantalk.model.DictionaryList
import com.dorrinia.tantalk.model.EvaluateGrammarResult
import com.dorrinia.tantalk.model.ExportPracticeBody
import com.dorrinia.tantalk.model.FetchAlipayAuthResult
import com.dorrinia.tantalk.model.FetchAppSettingResult
import com.dorrinia.tantalk.model.FetchCorrectionsResult
import com.dorrinia.tantalk.model.FetchDailySentenceListResult
import com.dorrinia.tantalk.model.FetchDailySentenceRecordsResult
import com.dorrinia.tantalk.model.FetchDailySentenceResult
import com.dorrinia.tantalk.model.FetchDailySentenceSpeechBody
import com.dorrinia.tantalk.model.FetchDiyPracticeDetailResult
import com.dorrinia.tantalk.model.FetchDiyPracticeList
import com.dorrinia.tantalk.model.FetchEvaluateBody
import com.dorrinia.tantalk.model.FetchFinishFollowUpExercisesNumBody
import com.dorrinia.tantalk.model.FetchFinishFollowUpExercisesNumResult
import com.dorrinia.tantalk.model.FetchGlossaryResult
import com.dorrinia.tantalk.model.FetchGoodsResponse
import com.dorrinia.tantalk.model.FetchMrrsOfExplorationResult
import com.dorrinia.tantalk.model.FetchNotificationsResult
import com.dorrinia.tantalk.model.FetchPolishBody
import com.dorrinia.tantalk.model.FetchPolishResult
import com.dorrinia.tantalk.model.FetchPracticeSpeechBody
import com.dorrinia.tantalk.model.FetchPracticeTypesResult
import com.dorrinia.tantalk.model.FetchProfileReportResult
import com.dorrinia.tantalk.model.FetchPronounceResult
import com.dorrinia.tantalk.model.FetchReportListResult
import com.dorrinia.tantalk.model.FetchReportResult
import com.dorrinia.tantalk.model.FetchSWResponse
import com.dorrinia.tantalk.model.FetchSlangResult
import com.dorrinia.tantalk.model.FetchSpeechExplanationsResult
import com.dorrinia.tantalk.model.FetchSpellingsResult
import com.dorrinia.tantalk.model.FetchSpokenSentencesResult
import com.dorrinia.tantalk.model.FetchSystemConfigResponse
import com.dorrinia.tantalk.model.FetchUserProfileResult
import com.dorrinia.tantalk.model.GoodsInfo
import com.dorrinia.tantalk.model.LoginRegisterBody
import com.dorrinia.tantalk.model.MessageBody
import com.dorrinia.tantalk.model.MorningReadRecord
import com.dorrinia.tantalk.model.NotificationNum
import com.dorrinia.tantalk.model.PracticeCustomListRule
import com.dorrinia.tantalk.model.PracticeType
import com.dorrinia.tantalk.model.PreCheckResult
import com.dorrinia.tantalk.model.ReadNotificationResult
import com.dorrinia.tantalk.model.ReadPracticeSceneData
import com.dorrinia.tantalk.model.Record
import com.dorrinia.tantalk.model.RegisterVerifyBody
import com.dorrinia.tantalk.model.ReleaseRecordingBody
import com.dorrinia.tantalk.model.ReportBody
import com.dorrinia.tantalk.model.ReportResult
import com.dorrinia.tantalk.model.SceneSpeechBody
import com.dorrinia.tantalk.model.ScoringResult
import com.dorrinia.tantalk.model.SendEventsBody
import com.dorrinia.tantalk.model.SendEventsResponse
import com.dorrinia.tantalk.model.SendLoginVerifyCodeBody
import com.dorrinia.tantalk.model.SendVerifyCodeBody
import com.dorrinia.tantalk.model.UpdateAppSettingBody
import com.dorrinia.tantalk.model.UpdateDiyPracticeBody
import com.dorrinia.tantalk.model.UpdateDiyPracticeBodyResult
import com.dorrinia.tantalk.model.UpdateDiyPracticePinBody
import com.dorrinia.tantalk.model.UpdateRecordVisibilityBody
import com.dorrinia.tantalk.model.UpdateReportBody
import com.dorrinia.tantalk.model.UpdateUserProfileBody
import com.dorrinia.tantalk.model.UploadFileResult
import com.dorrinia.tantalk.model.UploadReadingRecordingResult
import com.dorrinia.tantalk.model.UploadRecordingResult
import com.dorrinia.tantalk.model.UserAndToken
import com.dorrinia.tantalk.model.Verify
import com.dorrinia.tantalk.model.VerifyPasswordBody
import com.dorrinia.tantalk.model.WxAppId
import com.dorrinia.tantalk.model.WxPayOrderInfo
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import com.dorrinia.tantalk.model.scene.CustomConversationResult
import com.dorrinia.tantalk.model.scene.CustomConversationTopic
import com.dorrinia.tantalk.model.scene.FetchCustomConversationListResult
import com.dorrinia.tantalk.model.scene.FetchCustomConversationSettingResult
import com.dorrinia.tantalk.model.scene.FetchRandomScenesTopicResult
import com.dorrinia.tantalk.model.scene.UpdateSceneBody
import com.dorrinia.tantalk.model.scene.UpdateSceneResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries. Methods returning BaseResponse or Unit throw
 * HttpException on a non-2xx status. Methods returning Response<ResponseBody> never throw for a
 * status code, so the caller must check isSuccessful itself.
 */
interface TantalkApiService {


    /**
     * 系统
     * 包含系统配置
     */
    @GET("/api/v1/system/config")
    suspend fun getSystemConfig(): BaseResponse<FetchSystemConfigResponse>

    /**
     * Takes no input, and the reply is decoded into PreCheckResult inside the shared BaseResponse
     * wrapper.
     */
    @GET("/api/v1/system/check/pre")
    suspend fun getPreCheck(): BaseResponse<PreCheckResult>
    /**
     * A plain GET with no parameters; the reply decodes into FetchSWResponse.
     */
    @GET("/api/v1/sw")
    suspend fun getSwConfig(): BaseResponse<FetchSWResponse>

    @GET("/api/v1/goods")
    suspend fun getGoods(): BaseResponse<FetchGoodsResponse>


    /**
     * The POST and the GET on this path both decode FetchAppSettingResult, so the reply to an
     * update has the same shape as a fresh read.
     */
    @POST("/api/v1/system/appsetting")
    suspend fun updateAppSetting(@Body updateAppSettingBody: UpdateAppSettingBody): BaseResponse<FetchAppSettingResult>

    @GET("/api/v1/system/appsetting")
    suspend fun getAppSetting(): BaseResponse<FetchAppSettingResult>

    /**
     * type is always added to the query, even when empty; for example, an empty string yields
     * ?type= with no value.
     */
    @GET("/api/v1/pronounce")
    suspend fun getPronounce(@Query("type") type: String): BaseResponse<FetchPronounceResult>

    @GET("/api/v1/spelling")
    suspend fun getSpellings(): BaseResponse<FetchSpellingsResult>
    /**
     * Retrofit turns PracticeType into query text through its string conversion, which by default
     * is toString(). Changing how that type prints therefore changes the request.
     */
    @GET("/api/v1/practice_vocabulary_type")
    suspend fun getPracticeTypes(@Query("type") type: PracticeType): BaseResponse<FetchPracticeTypesResult>

    /**
     * Uses the same endpoint as getGlossary; the two differ only in the model the reply is decoded
     * into. A null offset or limit leaves that parameter out of the URL entirely.
     */
    @GET("/api/v1/practice_vocabulary_type/{id}")
    suspend fun getSlangList(
        @Path("id") typeId: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): BaseResponse<FetchSlangResult>

    /**
     * Shares the path of getSlangList. typeId is URL-encoded into the path segment, so "a/b" is
     * sent as a%2Fb rather than as two segments.
     */
    @GET("/api/v1/practice_vocabulary_type/{id}")
    suspend fun getGlossary(
        @Path("id") typeId: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): BaseResponse<FetchGlossaryResult>

    /**
     * tag is always sent, while offset and limit drop out when null; for example, tag "x", offset
     * 0 and limit null give ?tag=x&offset=0.
     */
    @GET("/api/v1/practice_vocabulary_type/{id}/life")
    suspend fun getSpokenSentences(
        @Path("id") typeId: String,
        @Query("tag") tag: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): BaseResponse<FetchSpokenSentencesResult>

    /**
     * Has no return type, so the reply body is discarded. A failure status still surfaces as an
     * HttpException.
     */
    @POST("/api/v1/sentence_reading_scores/update")
    suspend fun resetSpokenReadingData(@Body deleteSpokenReadingDataBody: DeleteSpokenReadingDataBody)

    @GET("/api/v1/dictionary")
    suspend fun getDictionary(): BaseResponse<DictionaryList>


    @GET("/api/v1/part_of_speech")
    suspend fun getSpeechExplanations(): BaseResponse<FetchSpeechExplanationsResult>


    /**
     * Builds a multipart form in which list_id and sentence_id are named parts. Each entry in
     * parts keeps the form name and file name it was built with. A null parts list is skipped,
     * leaving only the two id fields.
     */
    @Multipart
    @POST("/api/v1/practice_custom_list/read")
    suspend fun uploadPracticeRecording(
        @Part("list_id") listId: RequestBody,
        @Part("sentence_id") sentenceId: RequestBody,
        @Part parts: List<MultipartBody.Part>?
    ): BaseResponse<UploadRecordingResult>

    /**
     * Unlike uploadPracticeRecording, parts is non-null here and three named id fields go before
     * it, each as its own form part.
     */
    @Multipart
    @POST("/api/v1/practice_vocabulary_type/read")
    suspend fun uploadVocabularyRecording(
        @Part("practice_vocabulary_type_id") practiceVocabularyTypeId: RequestBody,
        @Part("practice_vocabulary_id") practiceVocabularyId: RequestBody,
        @Part("sentence_id") sentenceId: RequestBody,
        @Part parts: List<MultipartBody.Part>
    ): BaseResponse<UploadRecordingResult>



    @GET("/api/v1/practice_custom_list/home")
    suspend fun getPracticeHome(): BaseResponse<ReadPracticeSceneData>

    @GET("/api/v1/practice_custom_list/rule")
    suspend fun getPracticeRule(): BaseResponse<PracticeCustomListRule>

    /**
     * offset and limit are non-null here, so both always appear in the query string.
     */
    @GET("/api/v1/practice_custom_list")
    suspend fun getDiyPracticeList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): BaseResponse<FetchDiyPracticeList>

    @POST("/api/v1/practice_custom_list")
    suspend fun createDiyPractice(@Body body: CreateDiyPracticeBody): BaseResponse<CreateDiyPracticeResult>

    @GET("/api/v1/practice_custom_list/detail/{id}")
    suspend fun getDiyPracticeDetail(@Path("id") practiceId: String): BaseResponse<FetchDiyPracticeDetailResult>

    /**
     * A POST to the list's own path carries the update; the path id picks the list and the body
     * carries the changes.
     */
    @POST("/api/v1/practice_custom_list/{id}")
    suspend fun updateDiyPractice(
        @Path("id") practiceId: String,
        @Body body: UpdateDiyPracticeBody
    ): BaseResponse<UpdateDiyPracticeBodyResult>

    /**
     * Sends a DELETE with no body and returns Unit, so only an exception signals failure.
     */
    @DELETE("/api/v1/practice_custom_list/{id}")
    suspend fun deleteDiyPractice(@Path("id") practiceId: String)

    /**
     * Targets the clear/ sub-path rather than the list itself, with the same Unit and exception
     * behaviour as deleteDiyPractice.
     */
    @DELETE("/api/v1/practice_custom_list/clear/{id}")
    suspend fun clearPractice(@Path("id") listId: String)


    /**
     * The pin state travels in the body, so the same endpoint can handle both directions,
     * depending on what UpdateDiyPracticePinBody holds.
     */
    @POST("/api/v1/practice_custom_list/pin/{id}")
    suspend fun pinDiyPractice(
        @Path("id") practiceId: String,
        @Body body: UpdateDiyPracticePinBody
    )

    @POST("/api/v1/practice_custom_list/export/original_pronunciation")
    @Streaming
    suspend fun exportOriginalPronunciation(@Body body: ExportPracticeBody): Response<ResponseBody>

    /**
     * Takes the same body type and follows the same streaming and status-check rules as
     * exportOriginalPronunciation, at the follow_records path.
     */
    @POST("/api/v1/practice_custom_list/export/follow_records")
    @Streaming
    suspend fun exportFollowRecords(@Body body: ExportPracticeBody): Response<ResponseBody>

    /**
     * Posts a completion and gets back a decoded FetchFinishFollowUpExercisesNumResult rather than
     * a stream.
     */
    @POST("/api/v1/practice_vocabulary/finished")
    suspend fun finishFollowUpExercises(@Body body: FetchFinishFollowUpExercisesNumBody): BaseResponse<FetchFinishFollowUpExercisesNumResult>


    /**
     * Streamed like the exports, so audio or text arriving in chunks can be read as it comes
     * instead of after the full reply.
     */
    @Streaming
    @POST("/api/v1/practice_custom_list/speech")
    suspend fun streamPracticeSpeech(@Body body: FetchPracticeSpeechBody): Response<ResponseBody>


    /**
     * loginAndRegister and login take the same body type and return UserAndToken; they differ only
     * in path.
     */
    @POST("/api/v1/users/loginAndRegister")
    suspend fun loginAndRegister(@Body userRegisterBody: LoginRegisterBody): BaseResponse<UserAndToken>

    @POST("/api/v1/users/login")
    suspend fun login(@Body userLoginBody: LoginRegisterBody): BaseResponse<UserAndToken>

    /**
     * Takes a SendVerifyCodeBody, while sendDeleteProfileVerify posts a RegisterVerifyBody to its
     * own path; both return Verify.
     */
    @POST("/api/v1/verification")
    suspend fun sendVerifyCode(@Body registerVerifyBody: SendVerifyCodeBody): BaseResponse<Verify>

    @POST("/api/v1/captcha")
    suspend fun getCaptcha(): BaseResponse<Captcha>

    @POST("/api/v1/verification/login")
    suspend fun sendLoginVerifyCode(@Body sendLoginVerifyCodeBody: SendLoginVerifyCodeBody): BaseResponse<Verify>

    /**
     * getAliAppId and getWxAppId call the same URL. The only differences are the type value the
     * caller passes and the model the reply is decoded into.
     */
    @GET("/api/v1/users/oauth/appid")
    suspend fun getAliAppId(@Query("type") type: String): BaseResponse<ALIAppId>

    @GET("/api/v1/users/oauth/appid")
    suspend fun getWxAppId(@Query("type") type: String): BaseResponse<WxAppId>

    @GET("/api/v1/users/oauth/alipay")
    suspend fun getAlipayAuth(): BaseResponse<FetchAlipayAuthResult>

    /**
     * Binding and unbinding share this path, with a POST carrying a body to bind and a body-less
     * DELETE to unbind. appId is URL-encoded into the segment after the fixed ALI.
     */
    @POST("/api/v1/users/oauth/ALI/{appid}")
    suspend fun bindAlipayAccount(
        @Path("appid") appId: String,
        @Body body: AlipayAppIdBody
    )

    @DELETE("/api/v1/users/oauth/ALI/{appid}")
    suspend fun unbindAlipayAccount(@Path("appid") appId: String)

    /**
     * Both order calls send the same GoodsInfo body and differ only in path and in the order model
     * decoded from the reply.
     */
    @POST("/api/v1/transactions/wxpay/app")
    suspend fun createWxPayOrder(@Body body: GoodsInfo): BaseResponse<WxPayOrderInfo>

    @POST("/api/v1/transactions/alipay/app")
    suspend fun createAlipayOrder(@Body body: GoodsInfo): BaseResponse<AlipayOrderInfo>



    /**
     * Returns Unit, so a wrong password can surface only as an HttpException from a non-2xx
     * status.
     */
    @POST("/api/v1/verify/password")
    suspend fun verifyPassword(@Body verifyPasswordBody: VerifyPasswordBody)

    /**
     * A POST with no parameters, sent with an empty request body; nothing from the reply is
     * returned.
     */
    @POST("/api/v1/users/logout")
    suspend fun logout()

    @GET("/api/v1/users/profile/report")
    suspend fun getProfileReport(): BaseResponse<FetchProfileReportResult>

    /**
     * Returns UserAndToken rather than FetchUserProfileResult, unlike the GET on the same path.
     */
    @POST("/api/v1/users/profile")
    suspend fun updateUserProfile(@Body body: UpdateUserProfileBody): BaseResponse<UserAndToken>

    @GET("/api/v1/users/profile")
    suspend fun getUserProfile(): BaseResponse<FetchUserProfileResult>

    /**
     * deleteProfile and deleteProfileWithCode both send a DELETE to the same path. The second adds
     * identity and verification_code, which are non-null and so always in the query.
     */
    @DELETE("/api/v1/users/profile")
    suspend fun deleteProfile()


    @DELETE("/api/v1/users/profile")
    suspend fun deleteProfileWithCode(
        @Query("identity") identity: String,
        @Query("verification_code") verificationCode: String
    )

    @POST("/api/v1/verification/delete_profile")
    suspend fun sendDeleteProfileVerify(@Body registerVerifyBody: RegisterVerifyBody): BaseResponse<Verify>

    /**
     * The verification code check posts a body and reads CheckVerificationCodeResult back,
     * separate from the code-sending calls.
     */
    @POST("/api/v1/verify/verification_code")
    suspend fun checkVerificationCode(@Body checkVerificationCode: CheckVerificationCode): BaseResponse<CheckVerificationCodeResult>


    /**
     * Null offset or limit is omitted from the query string, as in the other nullable paging
     * calls.
     */
    @GET("/api/v1/notification")
    suspend fun getNotifications(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): BaseResponse<FetchNotificationsResult>

    @GET("/api/v1/notification/{id}")
    suspend fun getNotification(@Path("id") notificationId: String): BaseResponse<ReadNotificationResult>

    /**
     * A POST with no parameters, sent with an empty body and returning Unit.
     */
    @POST("/api/v1/notification/read")
    suspend fun markNotificationsRead()

    @GET("/api/v1/notification/num")
    suspend fun getNotificationCount(): BaseResponse<NotificationNum>


    /**
     * Streams the reply for a MessageBody; the caller reads the ResponseBody incrementally and
     * checks the status itself.
     */
    @Streaming
    @POST("/api/v1/system_tools/answer")
    suspend fun streamAnswer(@Body body: MessageBody): Response<ResponseBody>


    @POST("/api/v1/system_tools/evaluate")
    suspend fun evaluateGrammar(@Body body: FetchEvaluateBody): BaseResponse<EvaluateGrammarResult>


    @POST("/api/v1/system_tools/polish")
    suspend fun polishText(@Body body: FetchPolishBody): BaseResponse<FetchPolishResult>


    /**
     * streamSpeech and streamSceneSpeech post to the same path with different body types, and the
     * converter serialises whichever one is passed.
     */
    @Streaming
    @POST("/api/v1/system_tools/speech")
    suspend fun streamSpeech(@Body body: MessageBody): Response<ResponseBody>


    @Streaming
    @POST("/api/v1/system_tools/speech")
    suspend fun streamSceneSpeech(@Body body: SceneSpeechBody): Response<ResponseBody>

    @Streaming
    @POST("/api/v1/system_tools/translate")
    suspend fun streamTranslation(@Body body: MessageBody): Response<ResponseBody>

    /**
     * record_id and sentence_id are always sent. content, parts and duration are each skipped when
     * null, so one call can send text only, file parts only, or both.
     */
    @Multipart
    @POST("/api/v1/correction_records")
    suspend fun uploadCorrectionRecord(
        @Part("record_id") recordId: RequestBody,
        @Part("sentence_id") sentenceId: RequestBody,
        @Part("content") content: RequestBody?,
        @Part parts: List<MultipartBody.Part>?,
        @Part("duration") duration: RequestBody?
    ): BaseResponse<CorrectionRecordResult>


    /**
     * Both ids are required and go into the query as conversation_id and message_id, in that
     * order.
     */
    @GET("/api/v1/system_tools/evaluate/score")
    suspend fun getEvaluationScore(
        @Query("conversation_id") conversationId: String,
        @Query("message_id") messageId: String
    ): BaseResponse<ScoringResult>
    @POST("/api/v1/report")
    suspend fun createReport(@Body reportBody: ReportBody): BaseResponse<ReportResult>

    /**
     * Updates through a POST to the report's id path and returns Unit; getReport and deleteReport
     * use the same path with GET and DELETE.
     */
    @POST("/api/v1/report/{id}")
    suspend fun updateReport(@Path("id") reportId: String, @Body updateReportBody: UpdateReportBody)

    @GET("/api/v1/report/{id}")
    suspend fun getReport(@Path("id") reportId: String): BaseResponse<FetchReportResult>

    @DELETE("/api/v1/report/{id}")
    suspend fun deleteReport(@Path("id") reportId: String)

    /**
     * Paging parameters are nullable and omitted when null.
     */
    @GET("/api/v1/report/list")
    suspend fun getReportList(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): BaseResponse<FetchReportListResult>

    /**
     * A POST with no body, for which Retrofit sends an empty request body; the reply decodes into
     * AiCallAuth.
     */
    @POST("/api/v1/ai_call/auth")
    suspend fun authAiCall(): BaseResponse<AiCallAuth>

    /**
     * limit is always sent. filterIds becomes one filter_ids parameter per element; for example,
     * ["a","b"] gives filter_ids=a&filter_ids=b, and an empty list adds none.
     */
    @GET("/api/v1/daily_sentence_records/exploration")
    suspend fun getExplorationRecords(
        @Query("limit") limit: Int,
        @Query("filter_ids") filterIds: List<String>
    ): BaseResponse<FetchMrrsOfExplorationResult>

    @GET("/api/v1/daily_sentence")
    suspend fun getDailySentence(): BaseResponse<FetchDailySentenceResult>

    /**
     * date is passed through unchanged, so its format is set entirely by the caller.
     */
    @GET("/api/v1/daily_sentence/list")
    suspend fun getDailySentenceList(@Query("date") date: String): BaseResponse<FetchDailySentenceListResult>

    @GET("/api/v1/daily_sentence/detail/{id}")
    suspend fun getDailySentenceDetail(@Path("id") sentenceId: String): BaseResponse<DailySentenceDetail>


    /**
     * A streamed POST, with the same consume-and-close and status-check duties as the other
     * Response<ResponseBody> calls.
     */
    @POST("/api/v1/daily_sentence/speech")
    @Streaming
    suspend fun streamDailySentenceSpeech(@Body fetchDailySentenceSpeech: FetchDailySentenceSpeechBody): Response<ResponseBody>


    /**
     * getCorrectionList and getCorrections match in path, parameters and result type, so either
     * one produces the same request.
     */
    @GET("/api/v1/daily_sentence_records/correction")
    suspend fun getCorrectionList(
        @Query("type") type: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): BaseResponse<FetchCorrectionsResult>

    @GET("/api/v1/daily_sentence_records/correction")
    suspend fun getCorrections(
        @Query("type") type: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): BaseResponse<FetchCorrectionsResult>


    /**
     * A POST with no body on a record id path; only an exception signals failure.
     */
    @POST("/api/v1/daily_sentence_records/correction/{id}")
    suspend fun requestCorrection(@Path("id") recordId: String)

    /**
     * Withdraws by id with an empty-body POST and returns Unit.
     */
    @POST("/api/v1/correction_records/withdraw/{id}")
    suspend fun withdrawCorrection(@Path("id") id: String)

    /**
     * Sends only unnamed parts, so each MultipartBody.Part must already carry its own form name.
     */
    @Multipart
    @POST("/api/v1/utils/upload")
    suspend fun uploadFile(@Part parts: List<MultipartBody.Part>): BaseResponse<UploadFileResult>

    /**
     * Visibility and deletion both change a record through a POST with a body rather than a
     * DELETE.
     */
    @POST("/api/v1/daily_sentence_records/is_private/{id}")
    suspend fun setRecordPrivate(@Path("id") recordId: String, @Body body: UpdateRecordVisibilityBody)

    @POST("/api/v1/daily_sentence_records/is_deleted/{id}")
    suspend fun setRecordDeleted(@Path("id") recordId: String, @Body body: DeleteDailySentenceRecordBody)

    @GET("/api/v1/daily_sentence_records")
    suspend fun getDailySentenceRecords(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): BaseResponse<FetchDailySentenceRecordsResult>

    /**
     * thumbs_up, limit, offset and mine are Int and always sent, while sort drops out when null.
     * Query order follows the parameter order; for example, with sort null the query is
     * thumbs_up=0&limit=20&offset=0&mine=1.
     */
    @GET("/api/v1/daily_sentence_records/public/{id}")
    suspend fun getPublicSentenceRecords(
        @Path("id") sentenceId: String,
        @Query("thumbs_up") thumbsUp: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String?,
        @Query("mine") mine: Int
    ): BaseResponse<DailySentenceRecordsBean>

    @GET("/api/v1/daily_sentence_records/{id}")
    suspend fun getMorningReadRecord(@Path("id") recordId: String): BaseResponse<MorningReadRecord>

    /**
     * Shares its path with getMorningReadRecord; the POST with a ReleaseRecordingBody changes the
     * record and returns Unit.
     */
    @POST("/api/v1/daily_sentence_records/{id}")
    suspend fun releaseRecording(
        @Path("id") recordId: String,
        @Body body: ReleaseRecordingBody
    )

    /**
     * Uses the same optional-part scheme as uploadCorrectionRecord: any of parts, duration or
     * content left null is omitted from the form.
     */
    @Multipart
    @POST("/api/v1/daily_sentence_records/message/{id}")
    suspend fun postRecordMessage(
        @Path("id") recordId: String,
        @Part parts: List<MultipartBody.Part>?,
        @Part("duration") duration: RequestBody?,
        @Part("content") content: RequestBody?
    ): BaseResponse<Record>

    /**
     * parts is non-null here and precedes the sentence_id field in the form.
     */
    @Multipart
    @POST("/api/v1/daily_sentence_records")
    suspend fun uploadReadingRecording(
        @Part parts: List<MultipartBody.Part>,
        @Part("sentence_id") sentenceId: RequestBody
    ): BaseResponse<UploadReadingRecordingResult>

    /**
     * Returns a raw streamed body instead of a decoded model, so the caller reads the reply as it
     * arrives.
     */
    @POST("/api/v1/conversations")
    @Streaming
    suspend fun createConversation(@Body body: CreateConversationBody): Response<ResponseBody>

    @GET("/api/v1/scene")
    suspend fun getChatScene(): BaseResponse<ChatSceneData>

    /**
     * createCustomScene and createSceneFromTopic post to the same path with different body types
     * and decode the same result type.
     */
    @POST("/api/v1/scene")
    suspend fun createCustomScene(@Body body: CustomConversationBody): BaseResponse<CustomConversationResult>

    @GET("/api/v1/scene/info/{id}")
    suspend fun getCustomSceneDetail(@Path("id") sceneId: String): BaseResponse<CustomConversationDetail>

    /**
     * Nullable paging parameters are omitted from the query when null.
     */
    @GET("/api/v1/scene/customization")
    suspend fun getCustomSceneList(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): BaseResponse<FetchCustomConversationListResult>

    @DELETE("/api/v1/scene/customization/{id}")
    suspend fun deleteCustomScene(@Path("id") sceneId: String)

    /**
     * Updates a scene through a POST to its id path and returns UpdateSceneResult.
     */
    @POST("/api/v1/scene/{id}")
    suspend fun updateScene(@Path("id") sceneId: String, @Body body: UpdateSceneBody): BaseResponse<UpdateSceneResult>

    @GET("/api/v1/scene/topic/random")
    suspend fun getRandomSceneTopic(): BaseResponse<FetchRandomScenesTopicResult>

    @GET("/api/v1/scene/custom/setting")
    suspend fun getCustomSceneSetting(): BaseResponse<FetchCustomConversationSettingResult>

    @POST("/api/v1/scene")
    suspend fun createSceneFromTopic(@Body body: CustomConversationTopic): BaseResponse<CustomConversationResult>

    /**
     * sendEvents and deleteEvents use the same path and body type and differ only in HTTP method.
     */
    @POST("/api/v1/events")
    suspend fun sendEvents(@Body sendEventsBody: SendEventsBody): BaseResponse<SendEventsResponse>

    @HTTP(method = "DELETE", path = "/api/v1/events", hasBody = true)
    suspend fun deleteEvents(@Body sendEventsBody: SendEventsBody): BaseResponse<SendEventsResponse>

    /**
     * Posts the input and reads CheckInputTokensResult back, so the count comes from the server
     * rather than being worked out locally.
     */
    @POST("/api/v1/utils/count/tokens/chat")
    suspend fun countChatTokens(@Body checkInputTokensBody: CheckInputTokensBody): BaseResponse<CheckInputTokensResult>

    @Streaming
    @GET
    @Headers("isUnAuthorize:true")
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

}
