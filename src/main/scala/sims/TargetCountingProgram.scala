package sims

import it.unibo.scafi.incarnations.BasicSimulationIncarnation._

/**
  * This is the aggregate program: it is the same for all nodes.
  */
class TargetCountingProgram extends AggregateProgram with SensorDefinitions with FieldUtils with BlockG with BlockS with BlockC with BlocksWithGC {

  def senseTargets: Int = 3
  // nbr(mid()) sarebbe più furbo essere community-aware
  def neighboursNeighbours() = includingSelf.mapNbrs{ nbr { includingSelf.unionHood( nbr { mid() } ) } }
  /**
   * Enumerates all 2^n subsets of neighbour ids; a subset counts only if every member's set holds
   * all the others, and the count for size k is added for even k, subtracted for odd, over k+1.
   */
  def chi(nbrNbrs: Map[ID,Set[ID]]): Double = {
    // Map subsets by their size
    nbrNbrs.keySet.subsets().toList
      .groupBy(_.size)
      .mapValues(
        _.filter(set =>
          set.forall(
            dev => nbrNbrs.get(dev).map(_.intersect(set-dev) == set-dev).getOrElse(false)
          )
        )
      )
      .mapValues(_.size)
      .map{ case (k,v) => (-2*(k%2) + 1) * v.toDouble / (k+1) }
      .reduce(_+_)
  }
  /**
   * Every slice calls chi with the same argument, so the sum below is targets times one chi value.
   */
  def slices(height: Int) = (1 to height).map(x => x -> chi(neighboursNeighbours())).toMap
  def localContribute(targets: Int) = slices(targets).values.fold(0.0)(_+_)

  def isLeader = S(Double.PositiveInfinity, () => nbr{1.0})

  /**
   * Contributions are summed with 0.0 as the default.
   */
  override def main(): Any = summarize(isLeader, (a:Double,b:Double)=>a+b, localContribute(senseTargets), 0.0)
}
