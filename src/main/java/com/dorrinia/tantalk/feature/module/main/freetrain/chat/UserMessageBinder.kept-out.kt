// First-commit text of UserMessageBinder.kt that the build no longer uses, moved here verbatim and kept out
// of the build: parts nothing in the app reaches (library internals, older code since rewritten).
// Line numbers are the first commit's.

// from line 17
import delegate.ViewHolderDelegate

// from line 23
class UserMessageBinder(private val adapter: ChatMessageAdapter) : ViewHolderDelegate {

// from line 25
    override fun createViewHolder(

// from line 27
        parent: ViewGroup

// from line 35
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: Any) {

// from line 40
                when (it) {

// from line 42
                        holder.binding.h.isVisible = true
                        holder.binding.b.isGone = true
                        holder.binding.e.isGone = true

// from line 48
                        holder.binding.h.isGone = true
                        holder.binding.b.isVisible = true
                        holder.binding.p.text =

// from line 53
                        holder.binding.e.isVisible = true
                        holder.binding.e.setOnClickListener(

// from line 56
                                adapter,

// from line 59
                            )
                        )

// from line 64
                        holder.binding.h.isGone = true
                        holder.binding.b.isVisible = true
                        holder.binding.e.isGone = true
                        holder.binding.p.text = data.content

// from line 76
                                )

// from line 82
                        holder.binding.h.isGone = true
                        holder.binding.b.isVisible = true
                        holder.binding.e.isGone = true
                        holder.binding.p.text = data.content

// from line 95
                        holder.binding.r.isGone = true
                        holder.binding.i.isGone = true
                        holder.binding.c.isGone = true

// from line 102
                        holder.binding.r.isVisible = true
                        holder.binding.i.isVisible = true

// from line 106
                        val playing = data.isLoadingOrStarted
                        holder.binding.j.isVisible = true
                        holder.binding.j.setTextColor(

// from line 110
                                holder.binding.j.context,

// from line 112
                            ) else holder.binding.j.context.getColor(

// from line 114
                            )
                        )

// from line 118
                            holder.binding.j,

// from line 121
                                    holder.binding.j.context,

// from line 123
                                ) else holder.binding.j.context.getColor(

// from line 125
                                )
                            )
                        )

// from line 130
                            holder.binding.j.context,

// from line 133
                        holder.binding.j.setCompoundDrawablesWithIntrinsicBounds(

// from line 135
                            null,
                            null,
                            null
                        )

// from line 140
                        holder.binding.j.x(playing, side = CompoundDrawableSide.LEFT)

// from line 142
                        holder.binding.j.setOnClickListener(

// from line 148
                            )
                        )

// from line 156
                        holder.binding.s.isVisible = isRecording
                        holder.binding.q.isVisible = isRecording
                        holder.binding.q.setTextColor(

// from line 160
                                holder.binding.q.context,

// from line 162
                            ) else holder.binding.q.context.getColor(

// from line 164
                            )
                        )

// from line 168
                            holder.binding.q,

// from line 171
                                    holder.binding.q.context,

// from line 173
                                ) else holder.binding.q.context.getColor(

// from line 175
                                )
                            )
                        )

// from line 180
                            holder.binding.q.context,

// from line 183
                        holder.binding.q.setCompoundDrawablesWithIntrinsicBounds(

// from line 185
                            null,
                            null,
                            null
                        )

// from line 190
                        holder.binding.q.x(
                            data.isPlayingRecording,
                            side = CompoundDrawableSide.LEFT
                        )

// from line 195
                        holder.binding.q.setOnClickListener(

// from line 201
                            )
                        )

// from line 209
                        holder.binding.k.isVisible = true
                        holder.binding.k.setTextColor(

// from line 213
                                    holder.binding.k.context,

// from line 215
                                )

// from line 218
                                    holder.binding.k.context,

// from line 220
                                )

// from line 223
                                    holder.binding.k.context,

// from line 225
                                )

// from line 227
                        )

// from line 230
                            holder.binding.k,

// from line 233
                                    holder.binding.k.context,

// from line 241
                                )
                            )
                        )

// from line 247
                        holder.binding.k.setOnClickListener(

// from line 253
                                0
                            )
                        )

// from line 261
                                holder.binding.c.isGone = true

// from line 267
                                    holder.binding.c.isVisible = true
                                    holder.binding.g.isVisible = true
                                    holder.binding.f.isGone = true

// from line 273
                                        holder.binding.o.text =

// from line 277
                                        holder.binding.o.text =

// from line 282
                                    holder.binding.c.isVisible = true
                                    holder.binding.g.isGone = true
                                    holder.binding.f.isVisible = evaluateCurrentState.isShow
                                    holder.binding.l.isVisible =

// from line 300
                                                holder.binding.l.context,

// from line 302
                                            )

// from line 305
                                                holder.binding.l.context,

// from line 307
                                            )

// from line 310
                                                holder.binding.l.context,

// from line 312
                                            )

// from line 314
                                        holder.binding.l.setTextColor(color)

// from line 316
                                            isFailedGrammar -> holder.binding.l.context.getString(

// from line 318
                                            )

// from line 320
                                            grammarHasError -> holder.binding.l.context.getString(

// from line 322
                                            )

// from line 324
                                            else -> holder.binding.l.context.getString(

// from line 326
                                            )

// from line 328
                                        holder.binding.l.text = message

// from line 332
                                                holder.binding.l.context,

// from line 334
                                            )

// from line 337
                                                holder.binding.l.context,

// from line 339
                                            )

// from line 341
                                        holder.binding.l.m(
                                            drawableStart = drawable,
                                            drawableEnd = null
                                        )
                                        holder.binding.l.setOnClickListener(

// from line 351
                                            )
                                        )

// from line 365
                                            data.evaluateData.isAssessmentBlocked
                                        holder.binding.d.visibility = View.VISIBLE
                                        holder.binding.n.visibility = View.VISIBLE

// from line 371
                                            score != null -> holder.binding.n.context.getString(

// from line 374
                                            )

// from line 376
                                            canBeAccessed -> holder.binding.n.context.getString(

// from line 378
                                            )

// from line 380
                                            else -> holder.binding.n.context.getString(

// from line 384
                                        holder.binding.n.text = message

// from line 391
                                                    holder.binding.n.context,

// from line 396
                                                    holder.binding.n.context,

// from line 401
                                                    holder.binding.n.context,

// from line 407
                                                holder.binding.n.context,

// from line 412
                                                holder.binding.n.context,

// from line 416
                                        holder.binding.n.setTextColor(color)
                                        holder.binding.n.setOnClickListener(

// from line 426
                                        holder.binding.d.isGone = true
                                        holder.binding.n.isGone = true

// from line 429
                                    holder.binding.m.setOnClickListener(

// from line 438
                                    holder.binding.c.isGone = true
                                    holder.binding.g.isGone = true
                                    holder.binding.f.isGone = true
